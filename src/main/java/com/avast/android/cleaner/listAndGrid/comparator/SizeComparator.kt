/*
 * Sorts, sums and filters group items by a size that filterBy selects, using getSizeForFilter for
 * app items and the plain size for any other item. getItemSize is the one path used for the sort
 * value, the accessibility label, the category summary, the displayed text and the size-threshold
 * filters. As a result, all of them agree for a given filterBy.
 */
package com.avast.android.cleaner.listAndGrid.comparator

import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.listAndGrid.filter.FilterShowOnly
import com.avast.android.cleaner.listAndGrid.filter.FilterSpecifyBy
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleaner.util.getByteContentDescription
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore.scanner.model.CategoryItem
import com.avast.android.cleanercore.scanner.model.IGroupItem
import eu.inmite.android.fw.utils.DebugUtil

class SizeComparator(
    ascending: Boolean,
    private val filterBy: FilterSpecifyBy?
) : BasicComparator(ascending) {

    // In debug builds these apps always pass the size filters
    private val testAppNames = listOf(
            "App For Tests",
            "EmptyTestApp"
    )

    /**
     * A null filterBy, or one that is no size, falls back to the total size. For DATA_SIZE with dataSize 100, obbSize 30
     * and externalObbSize 10, the result is 120, because the external OBB part counts under
     * APP_SIZE instead.
     */
    private fun getSizeForFilter(item: AppItem) = when (filterBy) {
        FilterSpecifyBy.TOTAL_SIZE -> item.size
        FilterSpecifyBy.APP_SIZE -> item.codeSize + item.externalObbSize
        FilterSpecifyBy.DATA_SIZE -> item.dataSize + item.getObbSize() - item.externalObbSize
        FilterSpecifyBy.CACHE_SIZE -> item.getCacheSize()
        else -> item.size
    }

    private fun getItemSize(item: IGroupItem) = if (item is AppItem) {
        getSizeForFilter(item)
    } else {
        item.size
    }

    override fun getLabel(item: CategoryItem): String {
        return getByteContentDescription(ProjectApp.instance, getItemValue(item)) ?: ""
    }

    override fun getCategorySummary(category: List<CategoryItem>): String {
        return ConvertUtils.formatSize(category.fold(0L) { acc, item -> acc + getItemSize(item.groupItem) })
    }

    override fun getItemValue(category: CategoryItem): Long {
        return getItemSize(category.groupItem)
    }

    override fun formatValue(item: CategoryItem): String {
        val groupItem = item.groupItem
        val itemSize = getItemSize(item.groupItem)

        // A zero size is shown only for system apps; any other zero size, and every negative size,
        // leaves the text blank.
        return if (itemSize > 0 || (groupItem is AppItem && groupItem.isSystem && itemSize == 0L)) {
            ConvertUtils.formatSize(itemSize)
        } else {
            ""
        }
    }

    /**
     * The thresholds are strict and counted in decimal bytes, so exactly 20,000,000 bytes fails
     * SIZE_20_MB. With debug enabled, the listed test apps pass both thresholds whatever their
     * size.
     */
    override fun shouldShow(filterShowOnly: FilterShowOnly, groupItem: IGroupItem): Boolean {
        val size = getItemSize(groupItem)
        return when {
            DebugUtil.isDebugLazy() -> when (filterShowOnly) {
                FilterShowOnly.SIZE_20_MB -> size > 20_000_000L || groupItem.name in testAppNames
                FilterShowOnly.SIZE_50_MB -> size > 50_000_000L || groupItem.name in testAppNames
                else -> super.shouldShow(filterShowOnly, groupItem)
            }
            else -> when (filterShowOnly) {
                FilterShowOnly.SIZE_20_MB -> size > 20_000_000L
                FilterShowOnly.SIZE_50_MB -> size > 50_000_000L
                else -> super.shouldShow(filterShowOnly, groupItem)
            }
        }
    }
}
