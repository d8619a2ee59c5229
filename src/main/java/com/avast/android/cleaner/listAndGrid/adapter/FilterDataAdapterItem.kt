/*
 * A tree node for a filter list that holds a CategoryItemGroup, a CategoryItem, both or neither,
 * plus child nodes added through addChild. Selection is never stored here. selectedCount,
 * checkBoxState and totalSize pass each child's item id to selector.isSelected on every read, so
 * they follow the shared MultiSelector without any resync. Instances come only from create and
 * createEmpty.
 */
package com.avast.android.cleaner.listAndGrid.adapter

import com.avast.android.cleaner.model.CheckBoxState
import com.avast.android.cleanercore.scanner.model.CategoryItem
import com.avast.android.cleanercore.scanner.model.CategoryItemGroup
import com.bignerdranch.android.multiselector.MultiSelector
import java.util.ArrayList
import java.util.Collections

class FilterDataAdapterItem
private constructor(
    private val selector: MultiSelector,
    val group: CategoryItemGroup?,
    val item: CategoryItem?
) : Comparable<FilterDataAdapterItem> {

    @get:JvmName("childrenList")
    val children = ArrayList<FilterDataAdapterItem>()
    // Plain flag set by callers; none of the computed selection values read it.
    var isSelected: Boolean = false

    val selectedCount: Int
        get() {
            if (children.isEmpty()) {
                return 0
            }

            var selectedCount = 0

            children.forEach {
                // Children without an item have a null id and are never counted.
                val selected = it.itemId?.let { id -> selector.isSelected(id) }
                if (selected == true) {
                    ++selectedCount
                }
            }
            return selectedCount
        }

    val itemId: String?
        get() = item?.id

    val isGroup: Boolean
        get() = group != null && item == null

    val checkBoxState: CheckBoxState
        get() {
            // Example: a group of 4 items with 4 counted children gives SELECTED, 2 gives
            // PARTIALLY_SELECTED and 0 gives UNSELECTED. With no group the size is null, so any
            // nonzero count gives PARTIALLY_SELECTED.
            val selectedCount = selectedCount
            if (selectedCount == 0) {
                return CheckBoxState.UNSELECTED
            } else if (selectedCount == group?.items?.size) {
                return CheckBoxState.SELECTED
            } else {
                return CheckBoxState.PARTIALLY_SELECTED
            }
        }

    fun addChild(filterDataAdapterItem: FilterDataAdapterItem) {
        children.add(filterDataAdapterItem)
    }

    // Keeps children having both item and group (sorted by compareTo) followed by all other children
    fun sortChildren() {
        val sortable = children
            .filter { it.item != null && it.group != null }
            .toMutableList()
        sortable.sort()
        val others = children
            .filter { it.item == null || it.group == null }
            .toMutableList()

        children.clear()
        children.addAll(sortable)
        children.addAll(others)
    }

    val totalSize: Long
        get() {
            // Sizes of the counted children are summed, and a child with no item adds 0; for
            // example, counted children of sizes 300 and 700 give 1000.
            return children
                .filter { it.itemId?.let { id -> selector.isSelected(id) } == true }
                .sumOf { it.item?.size ?: 0L }
        }

    // A read-only view over the live list, so later addChild or sortChildren calls show through
    // it.
    fun getChildren(): List<FilterDataAdapterItem> = Collections.unmodifiableList(children)

    // Rows follow their group's id; a stable sort keeps the order of rows within one group.
    override fun compareTo(other: FilterDataAdapterItem): Int =
        compareValues(group?.id, other.group?.id)

    companion object {

        fun create(
            selector: MultiSelector,
            group: CategoryItemGroup?,
            item: CategoryItem?
        ): FilterDataAdapterItem {
            return FilterDataAdapterItem(selector, group, item)
        }

        // Neither group nor item is set, so isGroup is false and itemId is null.
        fun createEmpty(selector: MultiSelector): FilterDataAdapterItem {
            return FilterDataAdapterItem(selector, null, null)
        }
    }
}
