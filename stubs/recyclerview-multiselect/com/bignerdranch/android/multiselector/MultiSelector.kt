/*
 * Stand-in for the multi-select helper of com.bignerdranch.android:recyclerview-multiselect, whose
 * published build is for the old support RecyclerView. Keeps which items (by id) of a list are
 * selected, updates the bound view holders and tells onSelectionChanged when the selection changes.
 */
package com.bignerdranch.android.multiselector

class MultiSelector {

    private val selectedIds = linkedSetOf<String>()
    private val holders = mutableSetOf<SwappingHolder>()

    /** Called after each change of the selection (a tap, a select, a deselect, a clear). */
    var onSelectionChanged: (() -> Unit)? = null

    /** Items of these lists can always be selected. */
    fun isSelectable(): Boolean = true

    fun isSelected(id: String): Boolean = id in selectedIds

    fun getSelectedIds(): List<String> = selectedIds.toList()

    private fun setSelected(id: String, isSelected: Boolean) {
        if (isSelected) selectedIds.add(id) else selectedIds.remove(id)
        refreshHolders()
    }

    fun selectItems(ids: Collection<String>) {
        selectedIds.addAll(ids)
        refreshHolders()
    }

    fun deselectItems(ids: Collection<String>) {
        selectedIds.removeAll(ids.toSet())
        refreshHolders()
    }

    fun clearSelections() {
        selectedIds.clear()
        refreshHolders()
    }

    /**
     * Toggles the selection of the holder's item; returns false when the holder is bound to no item.
     */
    fun tapSelection(holder: SwappingHolder): Boolean {
        val id = holder.itemTitle ?: return false
        setSelected(id, !isSelected(id))
        return true
    }

    internal fun bindHolder(holder: SwappingHolder) {
        holders.add(holder)
        holder.setActivated(holder.itemTitle?.let { isSelected(it) } == true)
    }

    private fun refreshHolders() {
        holders.forEach { it.setActivated(it.itemTitle?.let { id -> isSelected(id) } == true) }
        onSelectionChanged?.invoke()
    }
}
