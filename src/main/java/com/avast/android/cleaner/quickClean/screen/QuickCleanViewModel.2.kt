/*
 * Builds the quick-clean screen's list of section headers and category rows, compares it with the
 * rows already held in the shared items container, and reacts to scan and cleaning-state changes.
 * Scan updates rebuild the structure, and premium categories are refreshed only when the ordered
 * list of visible categories differs from the stored one. Every read of the shared items list
 * synchronizes on that list, and the category subsets are derived from config once, on first use.
 * Both observers run in viewModelScope on the Default dispatcher, so they end when the view model
 * is cleared.
 */
package com.avast.android.cleaner.quickClean.screen

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.avast.android.cleaner.navigation.Navigator
import com.avast.android.cleaner.permissions.flow.CombinedPermissionFlowBuilder
import com.avast.android.cleaner.permissions.manager.PermissionManager
import com.avast.android.cleaner.permissions.permission.AccessibilityPermission
import com.avast.android.cleaner.quickClean.category.QuickCleanCategory
import com.avast.android.cleaner.quickClean.category.QuickCleanCategoryManager
import com.avast.android.cleaner.quickClean.category.canCleanWithPermission
import com.avast.android.cleaner.quickClean.config.QuickCleanAdConfig
import com.avast.android.cleaner.quickClean.config.QuickCleanCategoryConfig
import com.avast.android.cleaner.quickClean.config.QuickCleanConfig
import com.avast.android.cleaner.quickClean.db.CleanedItemsDbHelper
import com.avast.android.cleaner.quickClean.model.QuickCleanItemsContainer
import com.avast.android.cleaner.quickClean.model.QuickCleanSection
import com.avast.android.cleaner.quickClean.screen.model.QuickCleanData
import com.avast.android.cleanercore.scanner.util.ScanState
import com.avast.android.cleanercore2.Cleaner
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
@Inject
class QuickCleanViewModel(
    private val itemsContainer: QuickCleanItemsContainer,
    private val cleanedItemsDbHelper: CleanedItemsDbHelper,
    private val config: QuickCleanConfig,
    private val adConfig: QuickCleanAdConfig,
    private val categoryConfig: QuickCleanCategoryConfig,
    private val categoryManager: QuickCleanCategoryManager,
    private val cleaner: Cleaner,
    private val permissionFlowBuilder: CombinedPermissionFlowBuilder,
    private val permissionManager: PermissionManager,
    private val navigator: Navigator,
) : ViewModel() {

    private var cleanData: QuickCleanData? = null

    /**
     * Resolved once on first access; every later read and every lock in this class uses this same
     * list instance.
     */
    private val itemsList by lazy { itemsContainer.items }

    private val liveData = MutableLiveData<Any>()

    /**
     * Because the set is lazy, it is filtered once, and later changes to config.categories are not
     * reflected.
     */
    private val premiumCategories by lazy {
        config.categories.filter { it.isPremium }.toSet()
    }

    private val cleaningPermissionCategories by lazy {
        config.categories.filter { it.permissionFlowForCleaning != null }.toSet()
    }

    private val accessibilityCategories by lazy {
        // A category with no cleaning flow, or a flow whose requiredPermissions is null, yields
        // null here and so falls back to false.
        config.categories.filter { it.permissionFlowForCleaning?.requiredPermissions?.contains(AccessibilityPermission) ?: false }.toSet()
    }

    // Items are read under the list's own lock.
    private suspend fun getCategoryObject(category: QuickCleanCategory): QuickCleanData.QuickCleanCategoryData? =
        withContext(Dispatchers.Default) {
            synchronized(itemsList) {
                itemsList.filterIsInstance<QuickCleanData.QuickCleanCategoryData>().firstOrNull { it.model.category == category }
            }
        }

    /**
     * Every figure comes from one snapshot of the selected items by id; for example, two selected
     * items of 100 and 250 give selectedSize 350 and selectedItemsCount 2, and if one of them is
     * cleanable and one is not, both flags are true.
     */
    private suspend fun getActionSheetValues(
        userInteraction: Boolean,
    ): ActionSheet {
        return withContext(Dispatchers.Default) {
            val selectedItemsById = getSelectedItemsById()
            val selectedSize = selectedItemsById.values.sumOf { it.size }
            val itemsCount = selectedItemsById.size
            val hasAnyComputableSizeItem =
                selectedItemsById.values.any { it.isCleanable }
            val hasAnyNonComputableSizeItem =
                selectedItemsById.values.any { !it.isCleanable }
            ActionSheet(
                selectedSize = selectedSize,
                selectedItemsCount = itemsCount,
                hasAnyComputableSizeItem = hasAnyComputableSizeItem,
                hasAnyNonComputableSizeItem = hasAnyNonComputableSizeItem,
                userInteraction = userInteraction
            )
        }
    }

    /**
     * Compares ordered category lists and ignores section headers, so a reorder alone counts as a
     * change: a previous [A, B] against a new [B, A] returns true.
     */
    private suspend fun areVisibleCategoriesChanged(data: List<QuickCleanData>): Boolean {
        val result = withContext(Dispatchers.Default) {
            val previousCategories = synchronized(itemsList) {
                itemsList.filterIsInstance<QuickCleanData.QuickCleanCategoryData>().map { it.model.category }
            }
            val visibleCategories = data.filterIsInstance<QuickCleanData.QuickCleanCategoryData>().map { it.model.category }
            visibleCategories != previousCategories
        }
        DebugLog.ˎ("QuickCleanViewModel.areVisibleCategoriesChanged() - $result")
        return result
    }

    // Categories without items are shown only when they can still be cleaned with a permission;
    // each section header is added before its first category.
    private suspend fun buildStructure(): List<QuickCleanData> =
        buildList {
            // Each flag ensures its section header is emitted at most once, in the order its first
            // category is met.
            var anyUnneedCategoryDisplayed = false
            var anyReviewCategoryDisplayed = false

            val visibleCategories = categoryManager.getVisibleCategories()

            visibleCategories.forEach { category ->
                val categoryData =
                    createCategoryModel(category)

                // A category with zero or negative item count is dropped unless it can still be
                // cleaned once a permission is granted.
                if (categoryData.itemCount <= 0 && !category.canCleanWithPermission(
                        permissionManager
                    )
                ) {
                    return@forEach
                }

                // Headers are not re-emitted, so for categories A (regular), B (additional) and C
                // (regular) the result is [UNNEEDED_FILES, A, FILES_TO_REVIEW, B, C], and C falls
                // under the review header.
                if (!category.isAdditional && !anyUnneedCategoryDisplayed) {
                    add(
                        QuickCleanData.QuickCleanSectionData(QuickCleanSection.UNNEEDED_FILES)
                    )
                    anyUnneedCategoryDisplayed = true
                }

                if (category.isAdditional && !anyReviewCategoryDisplayed) {
                    add(
                        QuickCleanData.QuickCleanSectionData(QuickCleanSection.FILES_TO_REVIEW)
                    )
                    anyReviewCategoryDisplayed = true
                }

                add(
                    QuickCleanData.QuickCleanCategoryData(
                        model = categoryData
                    )
                )
            }
        }

    private suspend fun onScanStateChanged(state: ScanState) {
        withContext(Dispatchers.Default) {
            // The rebuilt structure is used only for the comparison; it is not stored here, so the
            // next scan update compares against the same container contents.
            if (areVisibleCategoriesChanged(buildStructure())) {
                updatePremiumCategoriesIfNeeded()
            }
        }
    }

    private suspend fun observeScanState() {
        // launch returns at once; the collection keeps running on the Default dispatcher until
        // viewModelScope is cancelled.
        viewModelScope.launch(Dispatchers.Default) {
            scanUtils.itemsFlow()
                .collect { onScanStateChanged(it) }
        }
    }

    // The first value is skipped so that only later changes are handled.
    private suspend fun observePremiumStateChanged() {
        // Like the scan observer, this collection runs for the lifetime of viewModelScope, and
        // every later cleaning-state value triggers a premium-category update.
        viewModelScope.launch(Dispatchers.Default) {
            config.cleaningStateFlow
                .drop(1)
                .collect { updatePremiumCategoriesIfNeeded() }
        }
    }
}
