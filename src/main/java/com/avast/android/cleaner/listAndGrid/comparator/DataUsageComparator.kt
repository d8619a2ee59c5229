/*
 * Sorts app items by storedCacheSize and shows that value as a formatted size; groups keep the
 * inherited totalSize ordering.
 */
package com.avast.android.cleaner.listAndGrid.comparator

import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore.scanner.model.CategoryItem

class DataUsageComparator(ascending: Boolean) : BasicComparator(ascending) {

    override fun getItemValue(category: CategoryItem): Long {
        // The cast throws for non-app items, so only lists of apps can be sorted with it.
        return (category.groupItem as AppItem).storedCacheSize
    }

    override fun formatValue(item: CategoryItem): String {
        val value = when (val appItem = item.groupItem) {
            is AppItem -> appItem.storedCacheSize
            else -> null
        }
        // Non-app items show an empty string.
        return value?.let(ConvertUtils::formatSize) ?: ""
    }
}
