/*
 * Backs the quick clean screen: it holds the ordered list of categories, section headers and an
 * optional ad entry, and publishes snapshots of it with action sheet values through LiveData. On
 * creation a coroutine takes the feature category from the route, marks it visible and selected,
 * pushes the category selection to the scanner and completes initDeferred, then observes scan
 * state and premium changes. Each dispatchUpdate call repositions or removes the ad, runs the
 * pending group selection updates and then publishes. The list is shared across dispatchers, so
 * every read and write of it locks on the list itself.
 *
 * The list is built from the scanner's groups: section headers and category rows come from the
 * visible categories, and a category's item rows follow it while it is expanded. After a refresh
 * the checked states are carried over from the previous rows, or set to the defaults, and each
 * category's checkbox is derived from its items. Selection changes are queued in
 * groupSelectionUpdateCache and reach the scanner on the next dispatchUpdate. The selected items
 * of available categories are gathered into a CleanerQueue for cleaning.
 */
package com.avast.android.cleaner.quickClean.screen

import android.app.Activity
import android.view.View
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.avast.android.cleaner.feature.FlowType
import com.avast.android.cleaner.itemDetail.screen.ItemDetailRoute
import com.avast.android.cleaner.model.CheckBoxState
import com.avast.android.cleaner.navigation.Navigator
import com.avast.android.cleaner.navigation.routeArg
import com.avast.android.cleaner.permissions.flow.CombinedPermissionFlowBuilder
import com.avast.android.cleaner.permissions.manager.PermissionManager
import com.avast.android.cleaner.permissions.permission.AccessibilityPermission
import com.avast.android.cleaner.quickClean.category.QuickCleanCategory
import com.avast.android.cleaner.quickClean.category.QuickCleanCategoryEnum
import com.avast.android.cleaner.quickClean.category.QuickCleanCategoryManager
import com.avast.android.cleaner.quickClean.category.canCleanWithPermission
import com.avast.android.cleaner.quickClean.config.QuickCleanAdConfig
import com.avast.android.cleaner.quickClean.config.QuickCleanCategoryConfig
import com.avast.android.cleaner.quickClean.config.QuickCleanConfig
import com.avast.android.cleaner.quickClean.db.CleanedItem
import com.avast.android.cleaner.quickClean.db.CleanedItemsDbHelper
import com.avast.android.cleaner.quickClean.extension.isAvailableFor
import com.avast.android.cleaner.quickClean.model.QuickCleanItemsContainer
import com.avast.android.cleaner.quickClean.model.QuickCleanSection
import com.avast.android.cleaner.quickClean.screen.model.QuickCleanCategoryModel
import com.avast.android.cleaner.quickClean.screen.model.QuickCleanData
import com.avast.android.cleaner.quickClean.screen.model.QuickCleanData.QuickCleanAdData
import com.avast.android.cleaner.quickClean.screen.model.QuickCleanData.QuickCleanCategoryData
import com.avast.android.cleaner.quickClean.screen.model.QuickCleanData.QuickCleanItemData
import com.avast.android.cleaner.quickClean.screen.model.QuickCleanItem
import com.avast.android.cleaner.quickClean.screen.util.GroupSelectionUpdateCache
import com.avast.android.cleaner.quickClean.settings.QuickCleanSettings
import com.avast.android.cleaner.ui.R
import com.avast.android.cleaner.util.IntentHelper
import com.avast.android.cleaner.util.suspendLazy
import com.avast.android.cleanercore.scanner.Scanner
import com.avast.android.cleanercore.scanner.group.impl.junk.VisibleCacheGroup
import com.avast.android.cleanercore.scanner.model.BrowserDataItem
import com.avast.android.cleanercore.scanner.model.FileItem
import com.avast.android.cleanercore.scanner.model.IGroupItem
import com.avast.android.cleanercore.scanner.model.IntentAppsCacheItem
import com.avast.android.cleanercore.scanner.util.ScanState
import com.avast.android.cleanercore.scanner.util.ScanUtils
import com.avast.android.cleanercore2.Cleaner
import com.avast.android.cleanercore2.CleanerQueue
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.torvador.easyAnvil.core.annotations.Injected

@Inject
@Injected
class QuickCleanViewModel(
    savedStateHandle: SavedStateHandle,
    private val itemsContainer: QuickCleanItemsContainer,
    private val cleanedItemsDbHelper: CleanedItemsDbHelper,
    private val config: QuickCleanConfig,
    private val adConfig: QuickCleanAdConfig?,
    private val categoryConfig: QuickCleanCategoryConfig,
    private val categoryManager: QuickCleanCategoryManager,
    private val groupSelectionUpdateCache: GroupSelectionUpdateCache,
    private val settings: QuickCleanSettings,
    private val cleaner: Cleaner,
    private val scanner: Scanner,
    private val scanUtils: ScanUtils,
    private val combinedPermissionFlowBuilder: CombinedPermissionFlowBuilder,
    private val permissionManager: PermissionManager,
    private val navigator: Navigator,
) : ViewModel() {

    private var isDataLoaded = false

    /**
     * Filled from the route only while it is still null, so the route is read once per instance.
     */
    private var featureCategory: QuickCleanCategory? = null

    /**
     * The category the screen was opened for, until the first refresh has applied it: that
     * refresh does not carry over its old selection.
     */
    private var currentCategory: QuickCleanCategory? = null

    /**
     * Holds the ad entry while it is out of the list, so it can be put back at a new position or
     * inserted for the first time. While it is non-null, loadAdIfNeeded returns at once.
     * onCleared sets it back to null.
     */
    private var cleanData: QuickCleanData? = null

    /**
     * Set when a refresh found a visible category without items; resume then scans again.
     */
    private var isAnyCategoryEmpty = false

    /**
     * While true, refreshes keep the checked states of the rows as they are.
     */
    private var suppressCheckUpdates = false

    private var permissionsDialogShown = false
    private var proForFreeShown = false

    @get:JvmName("routeValue")
    private val route: QuickCleanRoute by savedStateHandle.routeArg()

    val categoriesLiveData = MutableLiveData<List<QuickCleanData>>()
    val resultLiveData = MutableLiveData<ActionSheet?>()

    /**
     * Holds category headers and item rows in display order. It is the app-wide list of the items
     * container, which sums the selection from it. Guarded by synchronized(items) wherever it is
     * touched, because updates can run on another dispatcher.
     */
    @get:JvmName("itemsValue")
    private val items: MutableList<QuickCleanData>
        get() = itemsContainer.items

    @get:JvmName("dataListValue")
    private val dataList: MutableList<QuickCleanData>
        get() = items

    private val itemsList: MutableList<QuickCleanData>
        get() = items

    private fun getItems(): MutableList<QuickCleanData> = items

    private fun getDataList(): MutableList<QuickCleanData> = items

    /**
     * Completed only after the category selection has been pushed to the scanner, so anything
     * awaiting it sees the feature category already applied.
     */
    private val initDeferred = CompletableDeferred<Unit>()

    private val ready: CompletableDeferred<Unit>
        get() = initDeferred

    /**
     * Records older than the kept period are purged before lastCleanedItems is read, so stale
     * entries are never returned.
     */
    val lastCleanedItems = suspendLazy {
        coroutineScope {
            cleanedItemsDbHelper.deleteOldCleanedItems()
            cleanedItemsDbHelper.getLastCleanedItems(config.getCategories())
        }
    }

    private val categoryModelsCache: Set<QuickCleanCategory> by lazy {
        config.getCategories().filter { it.isSupported }.toSet()
    }

    @get:JvmName("categoryIdsValue")
    private val categoryIds: Set<QuickCleanCategory> by lazy {
        categoryModelsCache.filter { categoryConfig.isCategoryAvailable(it) }.toSet()
    }

    /**
     * Categories that are supported but not available, e.g. supported {A, B, C} with available
     * {A, B} gives {C}.
     */
    private val premiumCategory: Set<QuickCleanCategory> by lazy {
        categoryModelsCache - categoryIds
    }

    /**
     * Because the set is lazy, it is filtered once, and later changes to the config's categories
     * are not reflected.
     */
    @get:JvmName("premiumCategoriesValue")
    private val premiumCategories by lazy {
        config.getCategories().filter { it.isPremium }.toSet()
    }

    private val cleaningPermissionCategories by lazy {
        config.getCategories().filter { it.permissionFlowForCleaning != null }.toSet()
    }

    @get:JvmName("cleaningFlowCategoriesValue")
    private val cleaningFlowCategories: Set<QuickCleanCategory>
        get() = cleaningPermissionCategories

    private val accessibilityCategories by lazy {
        // A category with no cleaning flow yields null here and so falls back to false.
        config.getCategories().filter { it.permissionFlowForCleaning?.requiredPermissions?.contains(AccessibilityPermission) ?: false }.toSet()
    }

    private fun getRoute(): QuickCleanRoute = route

    private fun getCategoryIds(): Set<QuickCleanCategory> = categoryIds

    private fun getPremiumCategories(): Set<QuickCleanCategory> = premiumCategories

    private fun getCleaningFlowCategories(): Set<QuickCleanCategory> = cleaningFlowCategories

    /**
     * Each call reads the whole cleaned-item history again, so nothing is cached between calls.
     */
    private val cleanedItemsLoader: suspend () -> List<CleanedItem> =
        suspend { cleanedItemsDbHelper.getLastCleanedItems(config.getCategories()) }

    init {
        viewModelScope.launch(Dispatchers.Default) {
            var currentFeatureCategory = featureCategory
            if (currentFeatureCategory == null) {
                currentFeatureCategory = route.featureScreenCategory
                featureCategory = currentFeatureCategory
                currentCategory = currentFeatureCategory

                // set current category visible
                if (currentFeatureCategory != null) {
                    // The category the screen was opened for is forced visible and selected, even
                    // if the user hid it earlier.
                    settings.getCategoryVisibility(currentFeatureCategory).set(true)
                    categoryManager.setSelected(currentFeatureCategory, true)
                }
            }

            // propagate current selection
            categoryManager.updateScannerGroupSelection()
            // Completed before the observers start, because they rely on the feature category
            // being set.
            initDeferred.complete(Unit)

            // we have the featureCategory set up -> we can observe the scan state
            observeScanState()
            observePremiumStateChanged()
        }
    }

    suspend fun dispatchUpdate(shouldShowAd: Boolean = false) {
        moveAdPositionIfNeeded()
        groupSelectionUpdateCache.execute()
        // A copy taken under the lock is published, so observers never see the list change during
        // a later update.
        categoriesLiveData.postValue(synchronized(dataList) { dataList.toList() })
        resultLiveData.postValue(getActionSheetValues(shouldShowAd))
    }

    private suspend fun updateAdapter() = dispatchUpdate()

    private suspend fun moveAdPositionIfNeeded() {
        withContext(Dispatchers.Default) {
            if (adConfig?.shouldShowAd(route) == true) {
                synchronized(dataList) {
                    val currentAdIndex = dataList.indexOfFirst { it is QuickCleanData.QuickCleanAdData }

                    // Returns when there is no ad, either in the list or held aside, or when the
                    // list has at most one entry.
                    if (currentAdIndex < 0 && cleanData == null || dataList.size <= 1) {
                        return@withContext
                    }

                    // The ad is taken out of the list first, so the indexes below are counted
                    // without it.
                    if (currentAdIndex >= 0) cleanData = dataList.removeAt(currentAdIndex)

                    // The ad goes in front of the third category
                    var nonClickCategoryCount = 1
                    // The counter starts at 1 and rises on each category, so the index of the
                    // third category is kept, e.g. [Section, Cat, Cat, Section, Cat] yields 4.
                    // With fewer than three categories the method returns and the ad stays out of
                    // the list until a later call.
                    val correctAdIndex = dataList.mapIndexedNotNull { index, data ->
                        if (data is QuickCleanData.QuickCleanCategoryData) {
                            if (nonClickCategoryCount == 3) {
                                index
                            } else {
                                nonClickCategoryCount++
                                null
                            }
                        } else {
                            null
                        }
                    }.firstOrNull() ?: return@withContext // There are not enough categories

                    // Make sure that ad isn't between a section header and a category
                    val safeIndex = if (dataList[correctAdIndex - 1] is QuickCleanData.QuickCleanSectionData) {
                        // In the example above, index 3 holds a section header, so the ad goes to
                        // 3 and comes before that header rather than between it and its category.
                        correctAdIndex - 1
                    } else {
                        correctAdIndex
                    }

                    DebugLog.d("QuickCleanViewModel.moveAdPositionIfNeeded() - currentAdIndex: $currentAdIndex, correctAdIndex: $safeIndex")

                    cleanData?.let {
                        dataList.add(safeIndex, it)
                    }
                }
            } else {
                // When ads are not to be shown for this route, every ad entry is dropped.
                synchronized(dataList) {
                    dataList.removeAll { it is QuickCleanData.QuickCleanAdData }
                }
            }
        }
    }

    // Items are read under the list's own lock.
    private suspend fun getCategoryObject(category: QuickCleanCategory): QuickCleanData.QuickCleanCategoryData? =
        withContext(Dispatchers.Default) {
            synchronized(itemsList) {
                itemsList.filterIsInstance<QuickCleanData.QuickCleanCategoryData>().firstOrNull { it.model.category == category }
            }
        }

    private suspend fun reloadCategory(category: QuickCleanCategory): QuickCleanData.QuickCleanCategoryData? =
        getCategoryObject(category)

    /**
     * Every figure comes from one snapshot of the selected items by id; for example, two selected
     * items of 100 and 250 give selectedSize 350 and selectedItemsCount 2, and if one of them is
     * cleanable and one is not, both flags are true.
     */
    private suspend fun getActionSheetValues(
        userInteraction: Boolean,
    ): ActionSheet {
        return withContext(Dispatchers.Default) {
            val selectedItemsById = selectedItemsById
            val selectedSize = selectedItemsById.values.sumOf { it.size }
            val itemsCount = selectedItemsById.size
            val hasAnyComputableSizeItem =
                selectedItemsById.values.any { it.isCleanable }
            val hasAnyNonComputableSizeItem =
                selectedItemsById.values.any { !it.isCleanable }
            ActionSheet(
                selectedSize = selectedSize,
                selectedCount = itemsCount,
                hasAnyComputableSizeItem = hasAnyComputableSizeItem,
                hasAnyNonComputableSizeItem = hasAnyNonComputableSizeItem,
                userInteractionEvent = userInteraction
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
        DebugLog.d("QuickCleanViewModel.areVisibleCategoriesChanged() - $result")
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
            // A finished scan rebuilds the list from the new results; while it runs, premium
            // categories are refreshed only when the ordered list of visible categories differs
            // from the stored one.
            if (state == ScanState.Done) {
                refreshCategories()
            } else if (areVisibleCategoriesChanged(buildStructure())) {
                updatePremiumCategoriesIfNeeded()
            }
        }
    }

    private suspend fun runOnScanStateChanged(state: ScanState) = onScanStateChanged(state)

    private suspend fun observeScanState() {
        // launch returns at once; the collection keeps running on the Default dispatcher until
        // viewModelScope is cancelled.
        viewModelScope.launch(Dispatchers.Default) {
            scanUtils.fullScanState
                .collect { onScanStateChanged(it) }
        }
    }

    // The first value is skipped so that only later changes are handled.
    private suspend fun observePremiumStateChanged() {
        // Like the scan observer, this collection runs for the lifetime of viewModelScope, and
        // every later cleaning-state value triggers a premium-category update.
        viewModelScope.launch(Dispatchers.Default) {
            config.getCleaningStateFlow()
                .drop(1)
                .collect { updatePremiumCategoriesIfNeeded() }
        }
    }

    /**
     * Rebuilds the rows from the scanner's groups: checked states are carried over or defaulted,
     * expanded categories get their item rows back, and the new rows replace the old ones.
     */
    private suspend fun refreshCategories(force: Boolean = false) {
        withContext(Dispatchers.Default) {
            initDeferred.await()
            val structure = buildStructure()
            if (!suppressCheckUpdates || force) {
                setupCheckedStateAfterRefresh(structure)
            }
            val newItems = getExpandedStructureAfterRefresh(structure)
            isAnyCategoryEmpty = structure.filterIsInstance<QuickCleanCategoryData>().any { it.model.itemCount == 0 }
            synchronized(items) {
                val ad = items.firstOrNull { it is QuickCleanAdData }
                items.clear()
                items.addAll(newItems)
                if (ad != null) cleanData = ad
            }
            isDataLoaded = true
            dispatchUpdate()
        }
    }

    private suspend fun refreshItems() = refreshCategories()

    /**
     * Premium categories follow the license after each refresh.
     */
    private fun invokeRefreshCategories() {
        updatePremiumCategoriesIfNeeded()
    }

    /**
     * Derives the category's tri-state checkbox, allowing the partial state only for categories
     * that support it and have items.
     */
    private fun applyItemSelection(categoryModel: QuickCleanCategoryModel) {
        categoryModel.checkBoxState =
            if (categoryModel.itemCount != 0 && categoryModel.category.supportsPartialCheck()) {
                // With 5 items, 0 selected gives UNSELECTED, 5 gives SELECTED and 3 gives
                // PARTIALLY_SELECTED.
                when (categoryModel.selectedCount) {
                    0 -> CheckBoxState.UNSELECTED
                    categoryModel.items.size -> CheckBoxState.SELECTED
                    else -> CheckBoxState.PARTIALLY_SELECTED
                }
            } else {
                // Empty categories and those without partial check get a two-state checkbox taken
                // from the category-level selection.
                if (categoryModel.isCategorySelected()) CheckBoxState.SELECTED else CheckBoxState.UNSELECTED
            }
    }

    /**
     * A category with items is selected when any of them is; an empty one keeps its checkbox.
     */
    private fun QuickCleanCategoryModel.isCategorySelected(): Boolean =
        if (itemCount != 0) selectedCount > 0 else checkBoxState != CheckBoxState.UNSELECTED

    private suspend fun setupCheckedStateAfterRefresh(
        newItems: List<QuickCleanData>,
    ) = withContext(Dispatchers.IO) {
        // Item lists of the categories shown before the refresh, keyed by category
        val oldCategorySelectionStates = synchronized(items) {
            items.filterIsInstance<QuickCleanData.QuickCleanCategoryData>().associate {
                it.model.category to it.items
            }
        }
        // Holds the display names of items that end up selected, in insertion order.
        // setupDefaultCheckedStateForCategory reads it, so an item selected in one category
        // preselects items with the same display name in categories later in the list.
        val initialSelectedCategories = LinkedHashSet<String>()
        // This is a mutable copy because defaulting adds categories to it and removes them as
        // selection changes.
        val visibleAndSelectedIds = categoryManager.getVisibleAndSelectedCategories().toMutableSet()
        newItems.filterIsInstance<QuickCleanData.QuickCleanCategoryData>().forEach { categoryData ->
            val category = categoryData.model.category
            if (category.canCleanWithPermission(permissionManager)) {
                // Every item in a category that passes canCleanWithPermission starts cleared.
                categoryData.items.forEach { it.item.isSelected = false }
            } else if (category != currentCategory && oldCategorySelectionStates.containsKey(category)) {
                // Restore the previous selection of matching items, otherwise fall back to the category selection
                categoryData.items.forEach { itemContainer ->
                    val item = itemContainer.item
                    // An old item with the same groupItem passes on its selected flag. If no old
                    // item matches, the item is selected only when its category is in
                    // visibleAndSelectedIds.
                    item.isSelected = oldCategorySelectionStates[item.category]
                        ?.firstOrNull { it.item.groupItem == item.groupItem }
                        ?.item?.isSelected ?: (category in visibleAndSelectedIds)

                    if (item.isSelected) {
                        initialSelectedCategories.add(item.displayName)
                    }
                }
            } else {
                setupDefaultCheckedStateForCategory(categoryData.model, initialSelectedCategories, visibleAndSelectedIds)
            }
            // This runs after every branch, so the category checkbox always reflects the item
            // flags just set.
            applyItemSelection(categoryData.model)
        }
        // The category is cleared after the pass, so it is excluded from carrying over its
        // selection during this one refresh only.
        currentCategory = null
    }

    /**
     * Applies default selection to one category and updates both shared sets in place, so
     * categories handled later see its results.
     */
    private suspend fun setupDefaultCheckedStateForCategory(categoryModel: QuickCleanCategoryModel, initialSelectedCategories: MutableSet<String>, alreadySelectedCategories: MutableSet<QuickCleanCategory>) {
        val categorySelectedByDefault = categoryModel.category in alreadySelectedCategories
        val selectableItems = config.onCategoryModel(categoryModel)
        if (selectableItems != null) {
            // Only the listed items follow the category selection, the rest stays unselected
            selectableItems.forEach { it.isSelected = categorySelectedByDefault }
            (categoryModel.items - selectableItems.toSet()).forEach { it.isSelected = false }
        } else {
            // Additional categories are first removed from the selected set and queued as
            // deselected. They count as selected again only if one of their items ends up selected
            // below.
            if (categoryModel.category.isAdditional) {
                alreadySelectedCategories.remove(categoryModel.category)
                groupSelectionUpdateCache.queueCategory(categoryModel, false)
            }
            categoryModel.items.forEach { item ->
                val shouldBeSelected =
                    categorySelectedByDefault && !categoryModel.category.isAdditional || initialSelectedCategories.contains(item.displayName)
                // config.selectItem has the final say and may override shouldBeSelected.
                item.isSelected = config.selectItem(categoryModel.category, item, shouldBeSelected)
                if (item.isSelected) {
                    initialSelectedCategories.add(item.displayName)
                    // The set check means a category is queued as selected at most once, on its
                    // first selected item.
                    if (!alreadySelectedCategories.contains(categoryModel.category)) {
                        alreadySelectedCategories.add(categoryModel.category)
                        groupSelectionUpdateCache.queueCategory(categoryModel, true)
                    }
                }
            }
        }
    }

    /**
     * Returns the current category entries whose category is in the given set, in list order. The
     * lock keeps the filter from running while items is changed under the same lock.
     */
    private suspend fun getCategoryObjects(categoriesToCheck: Set<QuickCleanCategory>): List<QuickCleanData.QuickCleanCategoryData> {
        return withContext(Dispatchers.IO) {
            synchronized(items) {
                items.filterIsInstance<QuickCleanData.QuickCleanCategoryData>().filter {
                    it.model.category in categoriesToCheck
                }
            }
        }
    }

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
                    .associate { it.model.category to it.model.isExpanded }
            }

            val expandedCategories = config.getCategories().associateWith { category ->
                (expandedItems[category] ?: category.isAdditional) &&
                    !category.canCleanWithPermission(permissionManager) && !categoryManager.isLocked(category)
            }

            val result = mutableListOf<QuickCleanData>()
            newItems.forEach { item ->
                result += item
                if (item is QuickCleanData.QuickCleanCategoryData) {
                    // Categories that are not in the config fall back to collapsed.
                    val isExpanded = expandedCategories[item.model.category] ?: false
                    item.model.isExpanded = isExpanded
                    if (isExpanded) {
                        result += item.items
                    }
                }
            }
            return@withContext result
        }
    }

    /**
     * Only APP_CACHES is adjusted; every other category returns the cleaned value unchanged.
     */
    private suspend fun getLastCleanedValue(category: QuickCleanCategory, cleanedBytes: Long): Long {
        var lastCleanedBytes = cleanedBytes
        if (category != QuickCleanCategoryEnum.APP_CACHES) {
            return lastCleanedBytes
        }
        // Waits for a full scan so the cache total below is current.
        ScanUtils.waitForFinish(scanUtils.fullScan())
        val cacheSize = scanner.getGroupIncludingDisabled(VisibleCacheGroup::class.java)?.getItems().orEmpty().sumOf { it.size }
        // If more than 100,000,000 is still cached, or more than was cleaned, 0 is reported.
        // Example: with 50,000,000 cleaned, a leftover of 60,000,000 gives 0, while 10,000,000
        // keeps 50,000,000.
        if (cacheSize > 100_000_000 || cacheSize > lastCleanedBytes) {
            lastCleanedBytes = 0
        }
        return lastCleanedBytes
    }

    private suspend fun reloadCategoryAfter(category: QuickCleanCategory, cleanedBytes: Long): Long =
        getLastCleanedValue(category, cleanedBytes)

    /**
     * Categories that can be cleaned with a permission have all their items cleared and are
     * collapsed. The others get their default checks again when repeating or when their flag is
     * false.
     */
    private suspend fun updateCategoriesWithPermissions(repeat: Boolean) {
        val visibleCategories = categoryManager.getVisibleAndSelectedCategories()
        val visibleAndAutoSelectableCategories = visibleCategories.filter { getCleaningFlowCategories().contains(it) }.toMutableSet()

        val categoryDatas = getCategoryObjects(getCleaningFlowCategories())

        categoryDatas.forEach {
            val hasPermission = it.model.category.canCleanWithPermission(permissionManager)
            // This is true exactly when the category has no permission.
            val permissionStateChanged = !hasPermission
            if (hasPermission) {
                it.model.items.forEach { it.isSelected = false }
                if (it.model.isExpanded) {
                    it.model.isExpanded = false
                    collapseItems(it, false)
                }
            } else {
                if (repeat || it.permissionStateChangedUpdateFlag == false) {
                    setupDefaultCheckedStateForCategory(it.model, LinkedHashSet(), visibleAndAutoSelectableCategories)
                }
                // On a repeated pass, a category with nothing selected marks the data as loaded.
                if (repeat && it.model.selectedCount == 0) {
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

    /**
     * Compares each premium category row's isRefreshPending with the manager's current lock state.
     * On a mismatch it stores the new state, puts a copy of the row with the matching premium flag
     * in its place, and clears selections if the category is now locked. For example, a row built
     * while locked (true) whose category is now unlocked becomes false and keeps its selections.
     */
    private fun updatePremiumCategoriesIfNeeded() {
        viewModelScope.launch(Dispatchers.Default) {
            var changed = false
            // Assigning by index swaps one element without adding or removing any, so the indices
            // of the running forEachIndexed stay valid.
            synchronized(getItems()) {
                getItems().forEachIndexed { index, data ->
                    if (data is QuickCleanCategoryData && getPremiumCategories().contains(data.model.category)) {
                        val locked = categoryManager.isLocked(data.model.category)
                        if (data.model.isRefreshPending != locked) {
                            changed = true
                            data.model.isRefreshPending = locked
                            getItems()[index] = data.copy(premiumStateChangedUpdateFlag = locked)
                            // locked categories must not keep any selection
                            if (locked) {
                                data.model.items.forEach { it.isSelected = false }
                            }
                        }
                    }
                }
            }

            // Dispatches only once, after the lock is released, however many rows changed.
            if (changed) {
                dispatchUpdate()
            }
        }
    }

    /**
     * Stores the lock state in isRefreshPending, which updatePremiumCategoriesIfNeeded later
     * compares against. Items are sorted by size only within their own group, and groups are
     * appended in category.groupClasses order. Selection is applied once, after every group has
     * been added.
     */
    private fun createCategoryModel(category: QuickCleanCategory): QuickCleanCategoryModel {
        val model = QuickCleanCategoryModel(category)
        model.isRefreshPending = categoryManager.isLocked(category)

        for (groupClass in category.groupClasses) {
            val group = scanner.getGroupIncludingDisabled(groupClass) ?: continue
            val quickCleanItems = group.getItems()
                .asSequence()
                .filter { isCleanableItem(it) }
                .map { item -> QuickCleanItem(item, model, group) }
                .toMutableList()

            // Sort by size
            quickCleanItems.sortWith(QuickCleanItem.SizeComparator())

            model.addItems(quickCleanItems)
        }

        applyItemSelection(model)
        return model
    }

    /**
     * Only selected items from categories that pass isAvailableFor are included. Items are keyed
     * by the id of their group item.
     */
    val selectedItemsById: Map<String, QuickCleanItem>
        get() {
            val items = mutableListOf<QuickCleanItem>()
            synchronized(getDataList()) {
                getDataList().filterIsInstance<QuickCleanCategoryData>()
                    .filter { it.model.isAvailableFor(categoryManager) }
                    .forEach { categoryData ->
                        items.addAll(categoryData.model.items.filter { it.isSelected })
                    }
            }
            return items.associateBy { it.groupItem.id.toString() }
        }

    /**
     * The category rows are copied while the lock is held. Availability and selection are then
     * read from that copy after the lock is released.
     */
    suspend fun initializeCleanerOperation(): CleanerQueue = withContext(Dispatchers.Default) {
        val categories = synchronized(getItems()) {
            getItems().filterIsInstance<QuickCleanCategoryData>()
        }

        categories.filter {
            it.model.isAvailableFor(categoryManager)
        }.map {
            it.model.items.filter { it.isSelected }
        }.flatMap {
            it
        }.let { itemsToClean ->
            // Prepare clean the files
            cleaner.createQueue(FlowType.QUICK_CLEAN) {
                // When addItemsToQueue returns false, each item is added on its own with its
                // group's class and the operation class from the config.
                if (!config.addItemsToQueue(this, itemsToClean)) {
                    itemsToClean.forEach { item ->
                        addItem(item.groupItem, item.scannerGroup::class, config.getOperationClass(item.groupItem))
                    }
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        cleanData = null
    }

    /**
     * Returns true when the manager reports no visible categories.
     */
    suspend fun isNoCategoryVisible(): Boolean {
        return categoryManager.getVisibleCategories().isEmpty()
    }

    /**
     * Only item rows are checked. Items held inside category models are not looked at.
     */
    suspend fun isSpecificItemsSelected(predicate: (QuickCleanItem) -> Boolean) = withContext(Dispatchers.Default) {
        synchronized(getItems()) {
            getItems().any {
                it is QuickCleanItemData && it.item.isSelected && predicate(it.item)
            }
        }
    }

    /**
     * Load the ad if needed
     */
    fun loadAdIfNeeded(activity: Activity) {
        // Stops early if an ad is already held, if there is no ad config, or if the config rejects
        // the current route. Otherwise it removes any existing ad rows and loads a new ad. For
        // example, when no ad row was present and loadAd returns null, no update is dispatched.
        viewModelScope.launch(Dispatchers.Default) {
            if (cleanData != null) {
                return@launch
            }

            val adConfig = adConfig ?: return@launch

            if (!adConfig.shouldShowAd(getRoute())) {
                return@launch
            }


            // try to remove the ad
            val hadAd = synchronized(getItems()) {
                getItems().removeAll { it is QuickCleanAdData }
            }

            // add actual ad
            val ad = (adConfig.loadAd(activity) as? View)?.let { QuickCleanAdData(it) }
            // This is assigned even when loadAd returns null, so after a failed load a later call
            // tries again.
            cleanData = ad


            if (hadAd || ad != null) {
                // update only if item is actually removed or added
                dispatchUpdate()
            }
        }
    }

    /**
     * The ad's container stayed empty: the ad row is dropped.
     */
    fun onEmptyAdLayout() {
        clearAd()
    }

    fun forceRefresh() {
        viewModelScope.launch {
            refreshCategories(true)
            invokeRefreshCategories()

            // Reads the scan state once, as a snapshot, rather than observing later changes.
            val scanState = scanUtils.fullScan()
                .value
            runOnScanStateChanged(scanState)
        }
    }

    /**
     * Refreshes categories on resume and removes items that have already been cleaned.
     */
    fun refreshOnResume() {
        viewModelScope.launch(Dispatchers.Default) {
            ready.await()
            refreshCategories(false)
            invokeRefreshCategories()
            // Once the scan is done, remove items that have already been cleaned
            val hadDeleted = scanUtils.fullScan()
                .value == ScanState.Done && deleteItemsOf(loadCleanedItemsOf())

            // Check if we need to do a new scan
            if (hadDeleted || isAnyCategoryEmpty || currentCategory != null) {
                // Reached only if items were removed, a category is empty or a category is
                // current. Because of the short-circuit &&, cleaned items are loaded and deleted
                // only when the scan state was Done.
                suppressCheckUpdates = false
                // The state is read again here, after any deletion above.
                val scanState = scanUtils.fullScan()
                    .value
                runOnScanStateChanged(scanState)
            }
        }
    }

    /**
     * Group items of the rows that the scanner no longer holds, e.g. because they were cleaned.
     */
    private suspend fun loadCleanedItemsOf(): Set<IGroupItem> = withContext(Dispatchers.Default) {
        val present = scanner.groupClassesSnapshot.flatMap { scanner.getGroupIncludingDisabled(it)?.getItems().orEmpty() }.toSet()
        synchronized(items) {
            items.filterIsInstance<QuickCleanCategoryData>().flatMap { data -> data.model.items.map { it.groupItem } }
                .filterNot { it in present }
                .toSet()
        }
    }

    /**
     * Drops the rows of the given group items; true when any row was dropped.
     */
    private fun deleteItemsOf(groupItems: Set<IGroupItem>): Boolean {
        if (groupItems.isEmpty()) return false
        return synchronized(items) {
            items.removeAll { it is QuickCleanItemData && it.item.groupItem in groupItems }
        }
    }

    suspend fun changeCategoryCheckedState(
        category: QuickCleanData.QuickCleanCategoryData,
        checkBoxState: CheckBoxState?,
        updateItems: Boolean = true,
        dispatchUpdate: Boolean = true,
    ) {
        withContext(Dispatchers.Default) {
            // A null state keeps the items and only derives the checkbox from them again.
            if (checkBoxState != null && updateItems) {
                val selected = checkBoxState != CheckBoxState.UNSELECTED
                category.model.items.forEach { item ->
                    item.isSelected = selected
                    groupSelectionUpdateCache.queueItem(item, selected)
                }
                groupSelectionUpdateCache.queueCategory(category.model, selected)
                categoryManager.setSelected(category.model.category, selected)
            } else if (checkBoxState != null) {
                category.model.checkBoxState = checkBoxState
            }
            updateCategoryData(category, dispatchUpdate = dispatchUpdate, forceUpdate = checkBoxState == null)
        }
    }

    /**
     * Derives the category's checkbox from its items and puts a new row for it in its place, so
     * the list sees a changed element; item rows of the category follow the new selection.
     */
    private suspend fun updateCategoryData(
        categoryData: QuickCleanData.QuickCleanCategoryData,
        dispatchUpdate: Boolean = true,
        forceUpdate: Boolean = false,
    ) {
        applyItemSelection(categoryData.model)
        synchronized(items) {
            val index = items.indexOfFirst { it is QuickCleanCategoryData && it.model == categoryData.model }
            if (index >= 0) {
                items[index] = categoryData.copy(
                    selectedCountUpdateFlag = categoryData.model.selectedCount,
                    selectedStateUpdateFlag = categoryData.model.checkBoxState,
                    permissionStateChangedUpdateFlag = if (forceUpdate) !(categoryData.permissionStateChangedUpdateFlag ?: false) else categoryData.permissionStateChangedUpdateFlag,
                )
            }
            items.forEachIndexed { itemIndex, data ->
                if (data is QuickCleanItemData && data.item.categoryModel == categoryData.model) {
                    items[itemIndex] = data.copy(isSelectedUpdateFlag = data.item.isSelected)
                }
            }
        }
        if (dispatchUpdate) {
            dispatchUpdate()
        }
    }

    /**
     * Expands a group by inserting its items right after it in the main items list.
     */
    suspend fun expandItems(group: QuickCleanData.QuickCleanCategoryData, dispatchUpdate: Boolean) {
        withContext(Dispatchers.Default) {
            // A value of -1 means the group is not in the list, so nothing is inserted and no
            // refresh follows.
            var categoryIndex = -1
            synchronized(items) {
                categoryIndex = items.indexOf(group)
                if (categoryIndex >= 0) {
                    // For example, a group at index 3 with two items puts them at 4 and 5 and
                    // moves later entries down by two.
                    items.addAll(categoryIndex + 1, group.items)
                }
            }

            if (categoryIndex >= 0 && dispatchUpdate) {
                updateAdapter()
            }
        }
    }

    fun onPermissionFailed() {
        viewModelScope.launch {
            // Permission failure and success trigger the same forced refresh.
            refreshCategories(true)
            updateCategoriesWithPermissions(false)
        }
    }

    fun onPermissionsGranted() {
        viewModelScope.launch {
            refreshCategories(true)
            updateCategoriesWithPermissions(true)
        }
    }

    suspend fun shouldShowAccessibilityInterstitial(): Boolean {
        // True as soon as any accessibility category's model reports a selected item.
        return getCategoryObjects(accessibilityCategories)
            .any { it.model.anyItemMatches() }
    }

    suspend fun changeItemCheckedState(
        item: QuickCleanData.QuickCleanItemData,
        newCheckedState: Boolean,
        doCategoryUpdate: Boolean,
        doDuplicateItemsCheck: Boolean,
        dispatchUpdate: Boolean
    ): Unit = withContext(Dispatchers.IO) {

        val categoryData = reloadCategory(category = item.item.categoryModel.category)
        // A row bound before the latest refresh (the screen refreshes again as it resumes over a
        // finished scan) holds the item of a replaced model: the listed model's item takes the tick.
        val item = categoryData?.items?.firstOrNull { it.item == item.item } ?: item

        item.item.isSelected = newCheckedState

        if (doDuplicateItemsCheck) {
            // Collects rows from every other category whose item is a different object but has the
            // same display name. The rows are copied under the lock so that the recursive calls
            // below can take the lock again.
            val itemsWithGroupedDuplicates = synchronized(items) {
                items.asSequence()
                    .filterIsInstance<QuickCleanData.QuickCleanCategoryData>()
                    .filter { it.model != item.item.categoryModel }
                    .map { it.items }.flatten()
                    .filter { it.item != item.item && it.item.displayName == item.item.displayName }
                    .toList()
            }

            itemsWithGroupedDuplicates.forEach {
                // The nested call passes doDuplicateItemsCheck = false so that duplicates do not
                // trigger each other again. It passes dispatchUpdate = false so that only the
                // outer call refreshes the list.
                changeItemCheckedState(
                    item = it,
                    newCheckedState = newCheckedState,
                    doCategoryUpdate = true,
                    doDuplicateItemsCheck = false,
                    dispatchUpdate = false
                )
            }
        }

        groupSelectionUpdateCache.queueItem(item.item, newCheckedState)

        if (categoryData != null && doCategoryUpdate) {
            updateCategoryData(categoryData, dispatchUpdate = false)
        }

        var removedItem = false

        synchronized(items) {
            val holderIndex = items.indexOfFirst { it is QuickCleanData.QuickCleanItemData && it.item == item.item }

            if (holderIndex >= 0) {
                // The row is replaced by a copy carrying the new flag, so the list holds a changed
                // element rather than the same mutated object.
                items[holderIndex] = item.copy(isSelectedUpdateFlag = newCheckedState)
                removedItem = true
            }
        }

        // The list is refreshed only when a matching row was found and replaced.
        if (dispatchUpdate && removedItem) {
            updateAdapter()
        }
    }

    fun clearAd() {
        viewModelScope.launch(Dispatchers.IO) {
            cleanData = null
            synchronized(items) {
                items.removeAll { it is QuickCleanAdData }
            }

            updateAdapter()
        }
    }

    suspend fun shouldShowPermissionDialog(): Boolean {
        getCategoryObjects(cleaningFlowCategories).let {
            if (it.isEmpty()) {
                return false
            }

            // Returns true at the first category that can be cleaned with a permission and has
            // something selected.
            it.forEach { data ->
                if (data.model.category.canCleanWithPermission(permissionManager) && data.model.anyItemMatches()) {
                    permissionsDialogShown = true
                    return true
                }
            }

            return false
        }
    }

    suspend fun collapseItems(group: QuickCleanData.QuickCleanCategoryData, dispatchUpdate: Boolean) = withContext(Dispatchers.IO) {
        synchronized(items) {
            // Children follow their header directly. For a header at index 3 with 2 items, the
            // sublist covers indices 4 and 5, and both rows are removed.
            val startIndex = items.indexOf(group) + 1   // plus group itself

            if (startIndex > 0) {
                items.subList(startIndex, (startIndex + group.items.size).coerceAtMost(items.size)).clear()    // remove group items
            }
        }

        if (dispatchUpdate) {
            updateAdapter()
        }
    }

    suspend fun combineMissingPermissionsFlow() = withContext(Dispatchers.IO) {
        // The lock on items keeps other code that locks the same list from changing it while it is
        // filtered. A category contributes only if it can be cleaned with a permission, has a
        // selected item and defines a permission flow.
        val permissionFlows = synchronized(items) {
            items.filterIsInstance(QuickCleanData.QuickCleanCategoryData::class.java)
                .filter { data ->
                    data.model.category.canCleanWithPermission(permissionManager) &&
                            data.model.items.any { item -> item.isSelected }
                }
                .mapNotNull { categoryData ->
                    categoryData.model.category.permissionFlowForCleaning
                }
        }
        combinedPermissionFlowBuilder.combine(permissionFlows)
    }

    /**
     * Sums the latest cleaned value of each group item in the category.
     */
    suspend fun getLastCleanedCategoryValue(category: QuickCleanCategory): Long {
        val cleanedItems = cleanedItemsLoader.invoke()
        // Records are sorted newest first, so first() of each
        // group is its latest record. For example, group A at times 5 (100 bytes) and 3 (40 bytes)
        // plus group B at time 4 (20 bytes) gives 100 + 20 = 120.
        val cleanedBytes = cleanedItems.asSequence()
            .filter { item -> matchesCategory(category, item) }
            .sortedByDescending { it.timestamp }
            .groupBy { it.groupItemId }.values
            .map { it.first() }
            .sumOf { it.cleanedValueInBytes }

        return reloadCategoryAfter(category, cleanedBytes)
    }

    suspend fun shouldShowProForFreeChoices(): Boolean {
        val selectedIds = getCategoryIds()
        val selectedCategories = getCategoryObjects(selectedIds)

        // This is true if at least one selected category is in the P4F state and still has
        // selected items.
        return selectedCategories.any { item ->
            categoryManager.getCategoryState(item.model.category) == QuickCleanCategory.State.P4F && item.model.anyItemMatches()
        }.also { if (it) proForFreeShown = true }
    }

    suspend fun getLastCleanedItemValue(item: QuickCleanItem): Long? {
        // A zero category total short-circuits to null. A nonzero total still yields 0 when the
        // item has no history record.
        if (getLastCleanedCategoryValue(item.category) == 0L) {
            return null
        }

        val cleanedItems = cleanedItemsLoader.invoke()
        return cleanedItems.asSequence()
            .filter { it.groupItemId == item.groupItem.id && it.categoryId == item.category.id }
            .maxByOrNull { it.timestamp }?.cleanedValueInBytes ?: 0L
    }

    fun openItemDetail(
        activity: Activity,
        navController: NavController,
        categoryPro: Boolean,
        quickCleanItemData: QuickCleanData.QuickCleanItemData,
        shouldOpenCustomFiles: Boolean
    ) {
        val item = quickCleanItemData.item
        // Excluded group items stop here with a short toast and no navigation.
        if (!categoryConfig.shouldIncludeGroupItem(item.category, item.groupItem)) {
            Toast.makeText(activity, activity.resources.getString(R.string.item_detail_unavailable), Toast.LENGTH_SHORT)
                .show()
            return
        }

        // A file item opens directly only when custom file opening is requested. Otherwise it
        // falls through to the detail route.
        if (item.groupItem is FileItem && shouldOpenCustomFiles) {
            IntentHelper.forActivity(activity).tryOpenFile((item.groupItem as FileItem).path)
            return
        }

        navigator.navigate(
            navController,
            ItemDetailRoute(item.groupItem, categoryPro)
        )
    }

    suspend fun unselectPremiumCategories() = withContext(Dispatchers.IO) {
        DebugLog.debug("QuickCleanViewModel.unselectPremiumCategories()")
        val selectedIds = premiumCategory
        // Every item in each premium category is deselected, and forceUpdate makes the category
        // refresh even if it looks unchanged.
        getCategoryObjects(selectedIds).forEach { data ->
            data.model.items.forEach { item ->
                item.isSelected = false
            }
            updateCategoryData(data, forceUpdate = true)
        }
    }

    suspend fun unselectSpecificItems(predicate: (QuickCleanItem) -> Boolean) = withContext(Dispatchers.IO) {
        // Filtering builds a new list under the lock, so the state changes below run on a stable
        // copy and don't hold the lock.
        val itemsToUnselect = synchronized(items) {
            items.filterIsInstance<QuickCleanData.QuickCleanItemData>().filter {
                predicate(it.item)
            }
        }

        // With no match, nothing is changed and categories are not refreshed.
        if (itemsToUnselect.isEmpty()) return@withContext

        itemsToUnselect.forEach {
            changeItemCheckedState(it, false, false, false, false)
        }

        // Runs once after the whole loop rather than once per unchecked item.
        refreshCategories()
    }

    suspend fun deselectSpecificItems(predicate: (QuickCleanItem) -> Boolean) = unselectSpecificItems(predicate)

    /**
     * Counts only category rows with at least one selected item. For example, categories [a✓, b]
     * and [c, d] give 1.
     */
    suspend fun getNumberOfSelectedCategories() = withContext(Dispatchers.IO) {
        synchronized(items) {
            items.count { category ->
                category is QuickCleanData.QuickCleanCategoryData && category.model.items.any { it.isSelected }
            }
        }
    }

    /**
     * Whether the permission dialog or the Pro For Free choice was shown for the pending clean.
     */
    fun isPermissionsDialogShown(): Boolean = permissionsDialogShown

    fun isProForFreeShown(): Boolean = proForFreeShown

    /**
     * The user dismissed the dialog: the next clean asks again.
     */
    fun markAsDismissed() {
        permissionsDialogShown = false
        proForFreeShown = false
    }

    companion object {
        /**
         * Items of these two types count even when their size is zero. Every other item needs a
         * positive size, and no item may have state flag 2 locked.
         */
        private fun isCleanableItem(it: IGroupItem): Boolean =
            !it.isStateFlagLocked(2) && (it.size > 0 || it is IntentAppsCacheItem || it is BrowserDataItem)
    }
}
