/*
 * Compares category items by their groups, either by descending total size or by ascending id;
 * items where either side has no group compare as equal.
 */
package com.avast.android.cleaner.api.sort

import com.avast.android.cleanercore.scanner.model.CategoryItem

open class GroupComparator : Comparator<CategoryItem> {
    private var sortBy: GroupComparator.SortBy = GroupComparator.SortBy.GROUP_SIZE

    override fun compare(lhs: CategoryItem, rhs: CategoryItem): Int {
        return if (lhs.group != null && rhs.group != null) {
            val lhsGroup = lhs.group!!
            val rhsGroup = rhs.group!!
            when (sortBy) {
                // Operands are swapped so bigger groups come first: totals 500 and 200 give a
                // negative result for the 500 item.
                GroupComparator.SortBy.GROUP_SIZE -> rhsGroup.totalSize.compareTo(lhsGroup.totalSize)
                GroupComparator.SortBy.GROUP_ID -> lhsGroup.id.compareTo(rhsGroup.id)
            }
        } else {
            0
        }
    }

    enum class SortBy {
        GROUP_SIZE,
        GROUP_ID
    }
}
