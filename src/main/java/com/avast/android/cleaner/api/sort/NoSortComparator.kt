/*
 * Stands for the no-sorting choice; any actual comparison throws IllegalArgumentException.
 */
package com.avast.android.cleaner.api.sort

import com.avast.android.cleanercore.scanner.model.CategoryItem

class NoSortComparator : GroupComparator() {
    override fun compare(lhs: CategoryItem, rhs: CategoryItem): Int {
        throw IllegalArgumentException("Sort by NoSortComparator is forbidden!")
    }
}
