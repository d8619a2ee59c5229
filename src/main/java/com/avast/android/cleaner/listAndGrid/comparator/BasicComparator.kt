/*
 * Base Comparator for CategoryItem lists: items in different groups are ordered by a per-group
 * value, other pairs by a per-item value, and each result is multiplied by sortDirection.
 * Subclasses change the order by overriding getGroupValue, getItemValue or the compare methods,
 * and must supply formatValue for display. Summary text and show-only filtering are further hooks.
 * The defaults sort groups by totalSize and items by size.
 */
package com.avast.android.cleaner.listAndGrid.comparator

import android.content.Context
import com.avast.android.cleaner.listAndGrid.filter.FilterShowOnly
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.util.WhitelistedAppsUtil
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore.scanner.model.CategoryItem
import com.avast.android.cleanercore.scanner.model.CategoryItemGroup
import com.avast.android.cleanercore.scanner.model.IGroupItem
import java.util.Comparator

abstract class BasicComparator(private val ascending: Boolean) : Comparator<CategoryItem> {

    open fun getLabel(item: CategoryItem): String? = null
    /**
     * Wraps a non-empty summary in the localized section format; the default summary is empty, so
     * by default no summary text appears.
     */
    open fun getSummaryText(context: Context, category: List<CategoryItem>): String {
        val summary = getCategorySummary(category)
        return if (summary.isNotEmpty()) {
            context.getString(R.string.category_section_summary_format, summary)
        } else {
            ""
        }
    }

    open fun getCategorySummary(category: List<CategoryItem>): String = ""
    /**
     * 1 when ascending, -1 when descending; comparing sizes 5 and 3 gives 1, or -1 once flipped.
     */
    val sortDirection: Int get() = if (ascending) 1 else -1

    /**
     * Group values decide only when both items have a group and their ids differ; if either group
     * is null, items are compared directly, even across groups.
     */
    override fun compare(lhs: CategoryItem, rhs: CategoryItem): Int {
        return if (lhs.group != null && rhs.group != null && lhs.group!!.id != rhs.group!!.id) {
            compareGroups(lhs.group!!, rhs.group!!)
        } else compareItems(lhs, rhs)
    }

    open fun compareGroups(lhs: CategoryItemGroup, rhs: CategoryItemGroup): Int {
        return getGroupValue(lhs).compareTo(getGroupValue(rhs)) * sortDirection
    }

    open fun compareItems(lhs: CategoryItem, rhs: CategoryItem): Int {
        return getItemValue(lhs).compareTo(getItemValue(rhs)) * sortDirection
    }

    /**
     * Logic for getting sortable value of an entire group.
     * Will be used during calculation of comparing two [CategoryItemGroup]s
     */
    open fun getGroupValue(group: CategoryItemGroup): Long { return group.totalSize }

    /**
     * Logic for getting sortable value of [CategoryItem].
     * Will be used during calculation of comparing two [CategoryItem]s
     */
    open fun getItemValue(category: CategoryItem): Long { return category.groupItem.size }

    abstract fun formatValue(item: CategoryItem): String

    /**
     * Used to filter application based on setting for `show only`
     *
     * @param filterShowOnly [FilterShowOnly] value to show only.
     * @param groupItem element to check filter against.
     *
     * @return `true` if group item fulfill filter requirement, `false` otherwise.
     */
    open fun shouldShow(filterShowOnly: FilterShowOnly, groupItem: IGroupItem): Boolean {
        // Items that are not apps always pass every filter.
        if (groupItem !is AppItem) return true

        return when (filterShowOnly) {
            FilterShowOnly.APP_CAN_BE_STOPPED ->
                !groupItem.isPackageInstalled && !WhitelistedAppsUtil.isWhitelisted(groupItem.packageName)
            // The test is strict, so a statsCacheSize of exactly 40000 is filtered out; filters
            // not listed keep every app.
            FilterShowOnly.APP_CACHE -> groupItem.statsCacheSize > 40000L
            else -> true
        }
    }
}
