/*
 * Turns a per-item timestamp, supplied by subclasses through getDateValue, into the group value,
 * item value and display text that BasicComparator sorts and shows.
 */
package com.avast.android.cleaner.listAndGrid.comparator

import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.util.TimeFormatUtil
import com.avast.android.cleanercore.scanner.model.CategoryItem
import com.avast.android.cleanercore.scanner.model.CategoryItemGroup
import com.avast.android.cleanercore.scanner.model.IGroupItem

abstract class BaseDateTimeComparator(ascending: Boolean) : BasicComparator(ascending) {
    protected abstract fun getDateValue(groupItem: IGroupItem): Long

    override fun getGroupValue(group: CategoryItemGroup): Long {
        val items = group.items.map { it.groupItem }
        // A group ranks by its newest item; an empty group yields 0, so in ascending order it
        // comes before groups with positive values.
        return items.maxOfOrNull { getDateValue(it) } ?: 0L
    }

    override fun getItemValue(category: CategoryItem): Long {
        return getDateValue(category.groupItem)
    }

    override fun formatValue(item: CategoryItem): String {
        val value = getDateValue(item.groupItem)
        return TimeFormatUtil.formatDateTime(ProjectApp.instance, value)
    }
}
