/*
 * Brings the fragment's multiSelector in line with SelectedItemsContainer for the displayed items.
 * It changes only the items whose state differs, and applies those changes on the main thread.
 */
package com.avast.android.cleaner.listAndGrid.fragments

import com.avast.android.cleaner.listAndGrid.adapter.SelectedItemsContainer
import com.avast.android.cleaner.listAndGrid.viewmodels.CollectionListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reload Multi selector from [SelectedItemsContainer].
 */
private suspend fun CollectionListFragment.reloadMultiSelector(data: CollectionListViewModel.CollectionData) {
    val selectedItems = SelectedItemsContainer.getSelectedItems()
    val currentlyDisplayed = data.items

    // Keeps only items where the selector and container disagree; e.g. an item selected in the
    // selector but absent from the container ends up deselected.
    val itemsToUpdate = currentlyDisplayed.filterNot {
        multiSelector.isSelected(it.id) == selectedItems.contains(it.id)
    }
    val itemsToDeselect = itemsToUpdate.filterNot {
        selectedItems.contains(it.id)
    }.map { it.id }

    val itemsToSelect = itemsToUpdate.filter {
        selectedItems.contains(it.id)
    }.map { it.id }

    // The diff above runs on the caller's dispatcher, while the selector changes are applied on
    // Dispatchers.Main.
    withContext(Dispatchers.Main) {
        multiSelector.deselectItems(itemsToDeselect)
        multiSelector.selectItems(itemsToSelect)
    }
}
