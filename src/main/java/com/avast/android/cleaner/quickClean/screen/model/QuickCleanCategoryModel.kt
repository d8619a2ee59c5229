/*
 * Holds one Quick Clean category with its scanned items and the UI state shown for it (expanded,
 * refresh pending, checkbox). Items are only appended through addItems. Counts and sizes are
 * recomputed from the item list on every read.
 */
package com.avast.android.cleaner.quickClean.screen.model

import com.avast.android.cleaner.model.CheckBoxState
import com.avast.android.cleaner.quickClean.category.QuickCleanCategory
import java.util.Collections

class QuickCleanCategoryModel(val category: QuickCleanCategory) {

    /**
     * Only this class changes the backing list; callers see it through the read-only items view.
     */
    private val mutableItems: MutableList<QuickCleanItem> = mutableListOf()

    var isExpanded = false
    var isRefreshPending = false
    var checkBoxState = CheckBoxState.UNSELECTED


    // Read-only view of the items
    val items: List<QuickCleanItem>
        get() = Collections.unmodifiableList(mutableItems)


    val itemCount: Int
        get() = mutableItems.size


    val titleResId: Int
        get() = category.titleResId

    /**
     * Sums every item whether or not it is selected; selectedSize is the selected-only sum.
     */
    val totalSize: Long
        get() = items.sumOf { it.size }


    /**
     * With the default predicate, which accepts everything, this returns true as soon as any item
     * is selected.
     */
    fun anyItemMatches(predicate: (QuickCleanItem) -> Boolean = ::matchesAny): Boolean =
        items.any { predicate(it) && it.isSelected }

    private fun matchesAny(item: QuickCleanItem): Boolean {
        return true
    }


    /**
     * Appends without removing duplicates, so adding the same items twice counts their sizes
     * twice.
     */
    fun addItems(childItem: List<QuickCleanItem>) {
        mutableItems.addAll(childItem)
    }


    val selectedCount: Int
        get() = items.count { it.isSelected }

    val selectedSize: Long
        get() = items.filter { it.isSelected }.sumOf { it.size }

    /**
     * The category counts as selected while its checkbox is checked or partly checked.
     */
    fun isSelected(): Boolean = checkBoxState != CheckBoxState.UNSELECTED


    /**
     * Identity rests on category alone, so models that differ in items or UI state still compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuickCleanCategoryModel) return false

        if (category != other.category) return false

        return true
    }

    override fun hashCode(): Int {
        return category.hashCode()
    }

    override fun toString(): String {
        return "QuickCleanCategoryModel(category=$category)"
    }


}
