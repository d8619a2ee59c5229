/*
 * Provides the default categorization, which puts every valid item into one untitled group with id
 * 0. It also holds the shared validity rule that subclasses call before their own filters.
 */
package com.avast.android.cleaner.listAndGrid.wrapper

import com.avast.android.cleaner.api.wrapper.categorydata.CategoryData
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore.scanner.model.CategoryItem
import com.avast.android.cleanercore.scanner.model.CategoryItemGroup
import com.avast.android.cleanercore.scanner.model.IGroupItem

open class BasicDataWrapper : DataWrapper {
    override fun categorize(groupItems: MutableSet<IGroupItem>): CategoryData {
        val group = CategoryItemGroup(0, null)
        val categoryItems = groupItems.filter { isValidItem(it) }
                .map { groupItem ->
                    CategoryItem(groupItem)
                            .apply { this.group = group }
                }
                .toList()
        return CategoryData(categoryItems)
    }

    protected open fun isValidItem(item: IGroupItem): Boolean {
        val hidden = item.hasStateFlag(1)
        val excluded = item.isExcluded()
        // && binds tighter than ||, so a zero-size item survives only if it is a system AppItem;
        // an empty file is dropped, while a system app reporting size 0 is kept.
        return !excluded && !hidden && (item.size > 0 || item is AppItem && item.isSystem)
    }
}
