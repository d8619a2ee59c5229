/*
 * Pairs a secondary storage with its display name and permission state for one demo row.
 */
package com.avast.android.cleaner.debug.legacySecondaryStorage

import com.avast.android.cleaner.storage.service.DeviceStorage

data class LegacySecondaryStorageDemoStorageItem(
    val storage: DeviceStorage.Secondary,
    val storageName: String,
    val isPermissionGranted: Boolean
) {
    /**
     * Throws when the storage path is null.
     */
    val storagePath: String
        get() = storage.path!!
}
