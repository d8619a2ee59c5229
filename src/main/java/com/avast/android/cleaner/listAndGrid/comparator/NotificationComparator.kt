/*
 * Orders app items by how many dataItems each holds and shows that count through the notifications
 * plural resource.
 */
package com.avast.android.cleaner.listAndGrid.comparator

import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.translations.R
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore.scanner.model.CategoryItem

class NotificationComparator(ascending: Boolean) : BasicComparator(ascending) {

    override fun getItemValue(category: CategoryItem): Long {
        // The cast throws for non-app items, so lists must hold only apps.
        return (category.groupItem as AppItem).dataItems.size.toLong()
    }

    override fun formatValue(item: CategoryItem): String {
        val value = when (val appItem = item.groupItem) {
            is AppItem -> appItem.dataItems.size
            else -> null
        }
        // The count both picks the plural form and fills the format argument; non-app items yield
        // an empty string.
        return value?.let {
            ProjectApp.instance.resources.getQuantityString(R.plurals.notifications_date_format, it, it)
        } ?: ""
    }
}
