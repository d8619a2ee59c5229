/*
 * Orders and labels app items by their stored data size, which can be negative, and shows it as a
 * signed change such as "+ 1 MB" or "- 1 MB". Sorting goes through getItemValue in
 * BasicComparator.
 */
package com.avast.android.cleaner.listAndGrid.comparator

import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleaner.util.getByteContentDescription
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore.scanner.model.CategoryItem
import kotlin.math.abs

class SizeChangeComparator(ascending: Boolean) : BasicComparator(ascending) {

    override fun getLabel(item: CategoryItem): String {
        return getByteContentDescription(ProjectApp.instance, getItemValue(item)) ?: ""
    }

    /**
     * The cast is unchecked, so a group item that is not an AppItem throws ClassCastException
     * here, unlike formatValue, which returns blank.
     */
    override fun getItemValue(category: CategoryItem): Long {
        return (category.groupItem as AppItem).storedDataSize
    }

    override fun formatValue(item: CategoryItem): String {
        val appItem = item.groupItem
        if (appItem is AppItem) {
            return when {
                appItem.storedDataSize > 0 -> "+ %s".format(ConvertUtils.formatSize(appItem.storedDataSize))
                // A negative value is formatted by its magnitude, so -2048 bytes becomes "- "
                // followed by formatSize(2048), while zero gets no sign at all.
                appItem.storedDataSize < 0 -> "- %s".format(ConvertUtils.formatSize(abs(appItem.storedDataSize)))
                else -> ConvertUtils.formatSize(appItem.storedDataSize)
            }
        }
        return ""
    }
}
