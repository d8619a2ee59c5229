/*
 * Sorts groups and items alphabetically by name with a locale-aware collator, ignoring the numeric
 * group and item values entirely, while the display value is an app's size.
 */
package com.avast.android.cleaner.listAndGrid.comparator

import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore.scanner.model.CategoryItem
import com.avast.android.cleanercore.scanner.model.CategoryItemGroup
import java.text.Collator
import java.util.Locale

class NameComparator(ascending: Boolean) : BasicComparator(ascending) {
    /**
     * PRIMARY strength ignores case differences, so "Apple" and "apple" compare equal; the locale
     * is the default at construction.
     */
    private val collator = Collator.getInstance(Locale.getDefault()).apply {
        strength = Collator.PRIMARY
    }

    override fun compareGroups(lhs: CategoryItemGroup, rhs: CategoryItemGroup): Int {
        return collator.compare(lhs.name, rhs.name) * sortDirection
    }

    override fun compareItems(lhs: CategoryItem, rhs: CategoryItem): Int {
        return collator.compare(lhs.groupItem.name, rhs.groupItem.name) * sortDirection
    }

    /**
     * Only apps show a value, their size; all other items show an empty string.
     */
    override fun formatValue(item: CategoryItem): String {
        val value = when (val appItem = item.groupItem) {
            is AppItem -> appItem.size
            else -> null
        }
        return value?.let(ConvertUtils::formatSize) ?: ""
    }
}
