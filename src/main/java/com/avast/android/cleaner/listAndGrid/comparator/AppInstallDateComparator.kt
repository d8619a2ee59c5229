/*
 * Supplies the timestamp that BaseDateTimeComparator sorts, groups and formats for app items, read
 * from the item's storedPackageSize after casting the IGroupItem to AppItem, which throws for any
 * non-app item.
 */
package com.avast.android.cleaner.listAndGrid.comparator

import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore.scanner.model.IGroupItem

class AppInstallDateComparator(ascending: Boolean) : BaseDateTimeComparator(ascending) {
    override fun getDateValue(groupItem: IGroupItem): Long {
        return (groupItem as AppItem).storedPackageSize
    }
}
