/*
 * Drives the quick-clean screen. It refreshes the category list on demand, on resume and after a
 * permission outcome, then acts on the current full-scan state. These refresh paths run in
 * viewModelScope. The resume path first awaits ready, so it waits until that completes. Selection
 * changes and group expansion run on Dispatchers.Default, and expansion changes items only while
 * holding that list's lock. Results reach observers through a read-only LiveData.
 */
package com.avast.android.cleaner.quickClean.screen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.avast.android.cleaner.model.CheckBoxState
import com.avast.android.cleaner.permissions.flow.CombinedPermissionFlowBuilder
import com.avast.android.cleaner.quickClean.config.QuickCleanAdConfig
import com.avast.android.cleaner.quickClean.model.QuickCleanItemsContainer
import com.avast.android.cleaner.quickClean.screen.model.QuickCleanData
import com.avast.android.cleaner.quickClean.screen.util.GroupSelectionUpdateCache
import com.avast.android.cleanercore.scanner.util.ScanState
import com.avast.android.cleanercore.scanner.util.ScanUtils
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.torvador.easyAnvil.core.annotations.Injected

@Inject
@Injected
class QuickCleanViewModel(
    private val itemsContainer: QuickCleanItemsContainer,
    private val adConfig: QuickCleanAdConfig,
    private val groupSelectionUpdateCache: GroupSelectionUpdateCache,
    private val scanUtils: ScanUtils,
    private val permissionFlowBuilder: CombinedPermissionFlowBuilder,
) : ViewModel() {

    /**
     * Holds a nullable view state; the value is set elsewhere, and observers get it only through
     * getResultLiveData.
     */
    private val resultLiveData: MutableLiveData<DashboardResultViewState?> = MutableLiveData()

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

    fun getResultLiveData(): LiveData<DashboardResultViewState?> = resultLiveData

    suspend fun changeCategoryCheckedState(
        category: QuickCleanData.QuickCleanCategoryData,
        checkBoxState: CheckBoxState,
        isParentChecked: Boolean? = null,
        acceptTerms: Boolean,
        isMultiSelect: Boolean,
    ) {
        // Passes this ViewModel to the shared block, which runs off the main thread.
        withContext(Dispatchers.Default) {
            changeCategoryCheckedStateBlock(
                checkBoxState,
                category,
                this@QuickCleanViewModel,
                acceptTerms,
                isMultiSelect,
                isParentChecked,
            )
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
                refreshCategories()
            }
        }
    }

    fun onPermissionFailed() {
        viewModelScope.launch {
            // Permission failure and success trigger the same forced refresh.
            refreshCategories(true)
        }
    }

    fun onPermissionsGranted() {
        viewModelScope.launch {
            refreshCategories(true)
        }
    }

    suspend fun shouldShowAccessibilityInterstitial(): Boolean {
        // True as soon as any premium category's model reports a matching item.
        return getCategoryObjects(premiumCategories)
            .any { it.model.anyItemMatches() }
    }
}
