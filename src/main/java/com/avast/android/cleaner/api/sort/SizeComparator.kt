/*
 * Orders items by their group first and breaks ties by item size, larger items first.
 */
package com.avast.android.cleaner.api.sort

import com.avast.android.cleanercore.scanner.model.CategoryItem

class SizeComparator : GroupComparator() {
    override fun compare(lhs: CategoryItem, rhs: CategoryItem): Int {
        val result = super.compare(lhs, rhs)
        // A nonzero group result always wins.
        return if (result != 0) {
            result
        } else {
            -lhs.groupItem.size.compareTo(rhs.groupItem.size)
        }
    }
}
