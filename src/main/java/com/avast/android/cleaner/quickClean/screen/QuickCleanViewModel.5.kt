/*
 * Builds and keeps the Quick Clean screen's rows (category rows, item rows and an optional ad row)
 * and turns the user's selection into a cleaning queue. Category models are built from the
 * scanner's groups, and their lock state comes from the category manager. Rows are published
 * through a LiveData. Background work runs on Dispatchers.Default, and code that reads or edits
 * the shared row list holds a lock on that list object while it does so. Selected items from
 * available categories are gathered either into a map keyed by display name or into a
 * CleanerQueue.
 */
package com.avast.android.cleaner.quickClean.screen

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.avast.android.cleaner.feature.FlowType
import com.avast.android.cleaner.quickClean.category.QuickCleanCategory
import com.avast.android.cleaner.quickClean.category.QuickCleanCategoryManager
import com.avast.android.cleaner.quickClean.extension.isAvailableFor
import com.avast.android.cleaner.quickClean.model.QuickCleanItemsContainer
import com.avast.android.cleaner.quickClean.screen.model.QuickCleanCategoryModel
import com.avast.android.cleaner.quickClean.screen.model.QuickCleanData
import com.avast.android.cleaner.quickClean.screen.model.QuickCleanData.QuickCleanAdData
import com.avast.android.cleaner.quickClean.screen.model.QuickCleanData.QuickCleanCategoryData
import com.avast.android.cleaner.quickClean.screen.model.QuickCleanData.QuickCleanItemData
import com.avast.android.cleaner.quickClean.screen.model.QuickCleanItem
import com.avast.android.cleanercore.scanner.Scanner
import com.avast.android.cleanercore2.CleanerQueue
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
@Inject
class QuickCleanViewModel(
    private val itemsContainer: QuickCleanItemsContainer,
    private val categoryManager: QuickCleanCategoryManager,
    private val scanner: Scanner,
) : ViewModel() {

    /**
     * Holds the last loaded ad row. While it is non-null, loadAdIfNeeded returns at once.
     * onCleared sets it back to null.
     */
    private var cleanData: QuickCleanData? = null

    private val _categoriesLiveData = MutableLiveData<List<QuickCleanData>>()

    private val categoryIds by lazy {
        mutableSetOf<String>()
    }

    private val dataList by lazy {
        mutableListOf<QuickCleanData>()
    }

    private val categoryModelsCache by lazy {
        mutableMapOf<QuickCleanCategory, QuickCleanCategoryModel>()
    }

    /**
     * Compares each premium category row's isRefreshPending with the manager's current lock state.
     * On a mismatch it stores the new state, puts a copy of the row with the matching isLocked in
     * its place, and clears selections if the category is now locked. For example, a row built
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
                            getItems()[index] = data.copy(isLocked = locked)
                            // locked categories must not keep any selection
                            if (locked) {
                                data.model.getItems().forEach { it.isSelected = false }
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

    private fun getCategoryIds(): Set<String> = categoryIds

    private fun getDataList(): MutableList<QuickCleanData> = dataList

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
            val group = scanner.getGroupIncludingDisabled(groupClass)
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

    fun getCategoriesLiveData(): LiveData<List<QuickCleanData>> = _categoriesLiveData

    /**
     * Only selected items from categories that pass isAvailableFor are included. If two selected
     * items share a display name, the one met later keeps the key.
     */
    fun getSelectedItemsById(): Map<String, QuickCleanItem> {
        val items = mutableListOf<QuickCleanItem>()
        synchronized(getDataList()) {
            getDataList().filterIsInstance<QuickCleanCategoryData>()
                .filter { it.model.isAvailableFor(categoryManager) }
                .forEach { categoryData ->
                    items.addAll(categoryData.model.getItems().filter { it.isSelected })
                }
        }
        return items.associateBy { it.getDisplayName() }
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
            it.model.getItems().filter { it.isSelected }
        }.flatMap {
            it
        }.let { itemsToClean ->
            // Prepare clean the files
            getCleaner().createQueue(FlowType.QUICK_CLEAN) {
                // When fillQueue returns false, each item is added on its own with its group's
                // class and the operation type from the config.
                if (!getConfig().fillQueue(this, itemsToClean)) {
                    itemsToClean.forEach { item ->
                        add(item.groupItem, item.group::class, getConfig().getOperationType(item.groupItem))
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

            val adConfig = getAdConfig() ?: return@launch

            if (!adConfig.shouldShowAd(getRoute())) {
                return@launch
            }


            // try to remove the ad
            val hadAd = synchronized(getItems()) {
                getItems().removeAll { it is QuickCleanAdData }
            }

            // add actual ad
            val ad = adConfig.loadAd(activity)?.let { QuickCleanAdData(it) }
            // This is assigned even when loadAd returns null, so after a failed load a later call
            // tries again.
            cleanData = ad


            if (hadAd || ad != null) {
                // update only if item is actually removed or added
                dispatchUpdate()
            }
        }
    }
}
