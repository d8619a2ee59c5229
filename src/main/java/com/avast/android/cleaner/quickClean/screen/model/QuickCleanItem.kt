/*
 * Wraps one scanned group item for the Quick Clean list. It ties the item to its category model
 * and scanner group, and tracks whether it is selected. Identity comes from a key made of the
 * category id and the group item id.
 */
package com.avast.android.cleaner.quickClean.screen.model

import com.avast.android.cleaner.quickClean.category.QuickCleanCategory
import com.avast.android.cleanercore.scanner.group.AbstractGroup
import com.avast.android.cleanercore.scanner.model.BrowserDataItem
import com.avast.android.cleanercore.scanner.model.IGroupItem
import com.avast.android.cleanercore.scanner.model.IntentAppsCacheItem

class QuickCleanItem(val groupItem: IGroupItem, val categoryModel: QuickCleanCategoryModel, val scannerGroup: AbstractGroup) {

    var isSelected = false
    val category: QuickCleanCategory = categoryModel.category
    /**
     * For example, category id "A" and item id "7" give the key "A_7"; equals and hashCode use
     * only this key.
     */
    val key = "${category.id}_${groupItem.id}"

    /**
     * Computed once at construction; when the path is empty, the key is shown instead.
     */
    val displayName = if (groupItem.path.isNotEmpty()) {
        groupItem.path
    } else {
        key
    }

    val size: Long
        get() = groupItem.size

    /**
     * Intent app cache items and browser data items are reported as not cleanable.
     */
    val isCleanable: Boolean
        get() = groupItem !is IntentAppsCacheItem && groupItem !is BrowserDataItem


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so a subclass instance never equals a base
        // instance.
        if (this.javaClass != other?.javaClass) return false
        return key == (other as QuickCleanItem).key
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }


    class SizeComparator : Comparator<QuickCleanItem> {
        /**
         * Sorts larger items first: with sizes 5 and 10, the 10 item comes first.
         */
        override fun compare(lhs: QuickCleanItem, rhs: QuickCleanItem): Int = rhs.size.compareTo(lhs.size)
    }

}
