/*
 * Keeps the quick-clean screen's flat list of category headers and item rows, and changes it in
 * response to checkbox and collapse actions. Every access to that list locks on the list itself.
 * changeItemCheckedState sets an item's selection and can copy the same choice onto items with the
 * same name in other categories. It then queues the change, refreshes the category and swaps in a
 * new row for the item. collapseItems removes a category's child rows, which sit directly after
 * its header. Suspending work runs on the IO dispatcher, and the list is refreshed only when the
 * caller asks for it.
 */
package com.avast.android.cleaner.quickClean.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.avast.android.cleaner.permissions.manager.PermissionManager
import com.avast.android.cleaner.quickClean.category.QuickCleanCategory
import com.avast.android.cleaner.quickClean.category.QuickCleanCategoryManager
import com.avast.android.cleaner.quickClean.category.canCleanWithPermission
import com.avast.android.cleaner.quickClean.db.CleanedItemsDbHelper
import com.avast.android.cleaner.quickClean.screen.model.QuickCleanData
import com.avast.android.cleaner.quickClean.settings.QuickCleanSettings
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.torvador.easyAnvil.core.annotations.Injected

@Inject
@Injected
class QuickCleanViewModel(
    private val cleanedItemsDbHelper: CleanedItemsDbHelper,
    private val categoryManager: QuickCleanCategoryManager,
    private val settings: QuickCleanSettings,
    private val permissionManager: PermissionManager
) : ViewModel() {

    private val initDeferred = CompletableDeferred<Unit>()

    private var isDataLoaded = false

    private var category: QuickCleanCategory? = null

    /**
     * Holds category headers and item rows in display order. Reads and writes lock on this list
     * because callers run on IO threads.
     */
    private val items = mutableListOf<QuickCleanData>()

    private var cleanData: QuickCleanData? = null

    suspend fun changeItemCheckedState(
        item: QuickCleanData.QuickCleanItemData,
        newCheckedState: Boolean,
        doCategoryUpdate: Boolean,
        doDuplicateItemsCheck: Boolean,
        dispatchUpdate: Boolean
    ): Unit = withContext(Dispatchers.IO) {

        val categoryData = reloadCategory(category = item.item.categoryModel.category)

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
            setCleanData(null)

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
                if (canCleanWithPermission(data.model.category, permissionManager) && data.model.isSelectedAny()) {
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

            items.subList(startIndex, startIndex + group.items.size).clear()    // remove group items
        }

        if (dispatchUpdate) {
            updateAdapter()
        }
    }
}
