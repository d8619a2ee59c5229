/*
 * Keeps one process-wide set of selected item ids shared by every caller. Adding an id twice or
 * removing an absent id changes nothing.
 */
package com.avast.android.cleaner.listAndGrid.adapter

object SelectedItemsContainer {
    private val selectedIds = HashSet<String>()

    fun selectItem(itemId: String) {
        selectedIds.add(itemId)
    }

    fun deselectItem(itemId: String) {
        selectedIds.remove(itemId)
    }

    fun updateSelection(itemIds: Set<String>, selected: Boolean) {
        if (selected) {
            selectedIds.addAll(itemIds)
        } else {
            selectedIds.removeAll(itemIds)
        }
    }

    /**
     * Clears first, so only the given ids remain selected.
     */
    fun replaceSelection(newSelectedItems: List<String>) {
        clearSelection()
        selectedIds.addAll(newSelectedItems)
    }

    fun clearSelection() {
        selectedIds.clear()
    }

    fun isSelected(itemId: String): Boolean {
        return selectedIds.contains(itemId)
    }

    fun getSelectedCount(): Int = selectedIds.size

    /**
     * Returns the backing set itself, not a copy, so it reflects later changes.
     */
    fun getSelectedItems(): Set<String> = selectedIds
}
