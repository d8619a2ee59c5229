/*
 * Backs the quick clean screen: it holds the ordered list of categories, section headers and an
 * optional ad entry, and publishes snapshots of it with action sheet values through LiveData. On
 * creation a coroutine takes the feature category from the route, marks it visible and selected,
 * pushes the category selection to the scanner and completes initDeferred, then observes scan
 * state and premium changes. Each dispatchUpdate call repositions or removes the ad, runs the
 * pending group selection updates and then publishes. The list is shared across dispatchers, so
 * every read and write of it locks on the list itself.
 */
package com.avast.android.cleaner.quickClean.screen

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.avast.android.cleaner.navigation.Navigator
import com.avast.android.cleaner.navigation.routeArg
import com.avast.android.cleaner.permissions.flow.CombinedPermissionFlowBuilder
import com.avast.android.cleaner.permissions.manager.PermissionManager
import com.avast.android.cleaner.quickClean.category.QuickCleanCategory
import com.avast.android.cleaner.quickClean.category.QuickCleanCategoryManager
import com.avast.android.cleaner.quickClean.config.QuickCleanAdConfig
import com.avast.android.cleaner.quickClean.config.QuickCleanCategoryConfig
import com.avast.android.cleaner.quickClean.config.QuickCleanConfig
import com.avast.android.cleaner.quickClean.db.CleanedItemsDbHelper
import com.avast.android.cleaner.quickClean.model.QuickCleanItemsContainer
import com.avast.android.cleaner.quickClean.screen.model.QuickCleanData
import com.avast.android.cleaner.quickClean.screen.util.GroupSelectionUpdateCache
import com.avast.android.cleaner.quickClean.settings.QuickCleanSettings
import com.avast.android.cleaner.util.suspendLazy
import com.avast.android.cleanercore.scanner.Scanner
import com.avast.android.cleanercore.scanner.model.BrowserDataItem
import com.avast.android.cleanercore.scanner.model.IGroupItem
import com.avast.android.cleanercore.scanner.model.IntentAppsCacheItem
import com.avast.android.cleanercore.scanner.util.ScanUtils
import com.avast.android.cleanercore2.Cleaner
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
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
     * Holds the ad entry while it is out of the list, so it can be put back at a new position or
     * inserted for the first time.
     */
    private var cleanData: QuickCleanData? = null

    private val route: QuickCleanRoute by savedStateHandle.routeArg()

    val categoriesLiveData = MutableLiveData<List<QuickCleanData>>()
    val resultLiveData = MutableLiveData<ActionSheetValues?>()

    /**
     * Guarded by synchronized(dataList) wherever it is touched, because updates can run on another
     * dispatcher.
     */
    private val dataList: MutableList<QuickCleanData> by lazy { mutableListOf() }

    /**
     * Completed only after the category selection has been pushed to the scanner, so anything
     * awaiting it sees the feature category already applied.
     */
    private val initDeferred = CompletableDeferred<Unit>()

    /**
     * Deprecated cleaned-item records are purged before lastCleanedItems is read, so stale entries
     * are never returned.
     */
    val lastCleanedItems = suspendLazy {
        coroutineScope {
            if (cleanedItemsDbHelper.isDeprecated()) {
                cleanedItemsDbHelper.purge()
            }
            cleanedItemsDbHelper.lastCleanedItems
        }
    }

    private val categoryModelsCache: Set<QuickCleanCategory> by lazy {
        QuickCleanCategory.entries.filter { categoryConfig.isSupported(it) }.toSet()
    }

    private val categoryIds: Set<QuickCleanCategory> by lazy {
        categoryModelsCache.filter { categoryConfig.isVisible(it) }.toSet()
    }

    /**
     * Categories that are supported but not visible, e.g. supported {A, B, C} with visible {A, B}
     * gives {C}.
     */
    private val premiumCategory: Set<QuickCleanCategory> by lazy {
        categoryModelsCache - categoryIds
    }

    init {
        viewModelScope.launch(Dispatchers.ˊ()) {
            var currentFeatureCategory = featureCategory
            if (currentFeatureCategory == null) {
                currentFeatureCategory = route.getFeatureScreenCategory()
                featureCategory = currentFeatureCategory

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
        categoriesLiveData.ˉ(synchronized(dataList) { dataList.toList() })
        resultLiveData.ˉ(getActionSheetValues(shouldShowAd))
    }

    private suspend fun moveAdPositionIfNeeded() {
        withContext(Dispatchers.ˊ()) {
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

    companion object {
        /**
         * Items of these two types count even when their size is zero. Every other item needs a
         * positive size, and no item may have state flag 2 locked.
         */
        private fun isCleanableItem(it: IGroupItem): Boolean =
            !it.isStateFlagLocked(2) && (it.size > 0 || it is IntentAppsCacheItem || it is BrowserDataItem)
    }
}
