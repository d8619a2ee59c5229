/*
 * Builds the quick-clean screen's flat list of category rows and item rows, updates selection when
 * cleaning permissions change, and computes the cleaned size to report. Mutable state is kept on
 * the instance: the lazily built route, the current category, and the isDataLoaded flag. The
 * permission update changes selection and expansion on category models, then calls refreshItems.
 * The refresh path reads the current rows' expansion flags and writes them back onto the incoming
 * rows.
 */
package com.avast.android.cleaner.quickClean.screen

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.avast.android.cleaner.permissions.manager.PermissionManager
import com.avast.android.cleaner.quickClean.category.QuickCleanCategory
import com.avast.android.cleaner.quickClean.category.QuickCleanCategoryEnum
import com.avast.android.cleaner.quickClean.category.QuickCleanCategoryManager
import com.avast.android.cleaner.quickClean.category.canCleanWithPermission
import com.avast.android.cleaner.quickClean.config.QuickCleanConfig
import com.avast.android.cleaner.quickClean.db.CleanedItem
import com.avast.android.cleaner.quickClean.screen.model.QuickCleanData
import com.avast.android.cleaner.quickClean.screen.util.GroupSelectionUpdateCache
import com.avast.android.cleaner.quickClean.settings.QuickCleanSettings
import com.avast.android.cleanercore.scanner.Scanner
import com.avast.android.cleanercore.scanner.group.impl.junk.VisibleCacheGroup
import com.avast.android.cleanercore.scanner.util.ScanUtils
import com.avast.android.cleanercore2.Cleaner
import dev.zacsweers.metro.Inject
import kotlin.Lazy
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.torvador.easyAnvil.core.annotations.Injected

@Inject
@Injected
class QuickCleanViewModel(
    private val config: QuickCleanConfig,
    private val categoryManager: QuickCleanCategoryManager,
    private val groupSelectionUpdateCache: GroupSelectionUpdateCache,
    private val settings: QuickCleanSettings,
    private val cleaner: Cleaner,
    private val scanner: Scanner,
    private val scanUtils: ScanUtils,
    private val permissionManager: PermissionManager,
) : ViewModel() {

    private val initDeferred = CompletableDeferred<Unit>()
    private lateinit var cleanData: QuickCleanData
    private var category: QuickCleanCategory? = null

    private var isDataLoaded: Boolean = false

    private val resultLiveData = MutableLiveData<Any>()

    /**
     * Reading getRoute before this is assigned throws; once assigned, the route is built on the
     * first access and reused after that.
     */
    private lateinit var accessibilityCategories: Lazy<QuickCleanRoute>

    private fun getRoute(): QuickCleanRoute = accessibilityCategories.value

    /**
     * Runs on the Default dispatcher. A category stays open only if it was open before, or, when
     * it had no previous row, if it is additional. It must also lack cleaning permission and not
     * be locked. Example: A was expanded and has no permission, B was collapsed, so [A, B] becomes
     * [A, a1, a2, B].
     */
    private suspend fun getExpandedStructureAfterRefresh(newItems: List<QuickCleanData>): List<QuickCleanData> {
        return withContext(Dispatchers.Default) {
            // The old state is read while holding the lock on the item list, so it is not read
            // while that list is being changed elsewhere.
            val expandedItems = synchronized(getItems()) {
                getItems()
                    .filterIsInstance<QuickCleanData.QuickCleanCategoryData>()
                    .associate { it.model.category to it.model.isExpanded() }
            }

            val expandedCategories = config.getCategories().associateWith { category ->
                (expandedItems[category] ?: category.isAdditional()) &&
                    !canCleanWithPermission(category, permissionManager) && !categoryManager.isLocked(category)
            }

            val result = mutableListOf<QuickCleanData>()
            newItems.forEach { item ->
                result += item
                if (item is QuickCleanData.QuickCleanCategoryData) {
                    // Categories that are not in the config fall back to collapsed.
                    val isExpanded = expandedCategories[item.model.category] ?: false
                    item.model.setExpanded(isExpanded)
                    if (isExpanded) {
                        result += item.items
                    }
                }
            }
            return@withContext result
        }
    }

    /**
     * Only APP_CACHES is adjusted; every other category returns the traffic value unchanged.
     */
    private suspend fun getLastCleanedValue(category: QuickCleanCategory, traffic: Long): Long {
        var trafficAfter = traffic
        if (category != QuickCleanCategoryEnum.APP_CACHES) {
            return trafficAfter
        }
        // Waits for a full scan so the cache total below is current.
        ScanUtils.waitForFinish(scanUtils.fullScan())
        val cacheSize = scanner.getGroupIncludingDisabled(VisibleCacheGroup::class.java).getItems().sumOf { it.size }
        // If more than 100,000,000 is still cached, or more than was cleaned, 0 is reported.
        // Example: with traffic 50,000,000, a leftover of 60,000,000 gives 0, while 10,000,000
        // keeps 50,000,000.
        if (cacheSize > 100_000_000 || cacheSize > trafficAfter) {
            trafficAfter = 0
        }
        return trafficAfter
    }

    /**
     * Categories that can be cleaned with a permission have all their items cleared and are
     * collapsed. The others get their default checks again when repeating or when their flag is
     * false.
     */
    private suspend fun updateCategoriesWithPermissions(repeat: Boolean) {
        val visibleCategories = categoryManager.getVisibleAndSelectedCategories()
        val visibleAndAutoSelectableCategories = visibleCategories.filter { getCleaningFlowCategories().contains(it) }.toSet()

        val categoryDatas = getCategoryObjects(getCleaningFlowCategories())

        categoryDatas.forEach {
            val hasPermission = canCleanWithPermission(it.model.category, permissionManager)
            // This is true exactly when the category has no permission.
            val permissionStateChanged = !hasPermission
            if (hasPermission) {
                it.model.items.forEach { it.setSelected(false) }
                if (it.model.isExpanded()) {
                    it.model.setExpanded(false)
                    collapseItems(it, false)
                }
            } else {
                if (repeat || it.permissionStateChangedUpdateFlag == false) {
                    setupDefaultCheckedStateForCategory(it.model, LinkedHashSet(), visibleAndAutoSelectableCategories)
                }
                // On a repeated pass, a category with nothing selected marks the data as loaded.
                if (repeat && it.model.getSelectedCount() == 0) {
                    isDataLoaded = true
                }
            }

            changeCategoryCheckedState(it, null, permissionStateChanged, false)
        }
        // The list is only rebuilt when at least one cleaning-flow category exists.
        if (categoryDatas.isNotEmpty()) {
            refreshItems()
        }
    }

    /**
     * A cleaned item matches a category only when their ids are equal.
     */
    private fun matchesCategory(category: QuickCleanCategory, it: CleanedItem): Boolean = it.categoryId == category.id

    companion object
}
