/*
 * Defines the storage filter choices, each with a string resource title, and applies them to sets
 * of group items. resolveDefault picks PRIMARY when storage volumes exist but secondary scanning
 * is off, and ALL otherwise. filterItems compares each FileItem's parent volume name with the
 * primary storage name.
 */
package com.avast.android.cleaner.listAndGrid.filter

import androidx.annotation.StringRes
import com.avast.android.cleaner.storage.di.storageService
import com.avast.android.cleaner.storage.di.storageUtils
import com.avast.android.cleaner.storage.service.DeviceStorage
import com.avast.android.cleaner.storage.service.StorageService
import com.avast.android.cleaner.storage.util.StorageUtils
import com.avast.android.cleaner.translations.R
import com.avast.android.cleanercore.scanner.model.FileItem
import com.avast.android.cleanercore.scanner.model.IGroupItem

enum class FilterStorage(@param:StringRes val title: Int) {
    ALL(R.string.showALl),
    PRIMARY(R.string.storage_title_internal),
    SECONDARY(R.string.storage_title_external),
    ;

    companion object {
        fun resolveDefault(): FilterStorage {
            val storageUtils = StorageUtils.storageUtils()
            return if (storageUtils.hasStorageVolumes() && !storageUtils.isSecondaryScanEnabled()) {
                PRIMARY
            } else {
                ALL
            }
        }

        fun filterItems(filter: FilterStorage, items: Set<IGroupItem>): Set<IGroupItem> {
            // The primary storage is looked up once per call and reused for every item in the set.
            val primary: DeviceStorage.Primary = StorageService.storageService().primaryStorage
            return when (filter) {
                ALL -> items
                // Items that are not FileItem always pass, so the PRIMARY and SECONDARY results
                // both contain them.
                PRIMARY -> items.filter { it !is FileItem || it.parent.deviceStorage?.getStorageName() == primary.getStorageName() }.toSet()
                SECONDARY -> items.filter { it !is FileItem || it.parent.deviceStorage?.getStorageName() != primary.getStorageName() }.toSet()
            }
        }
    }
}
