/*
 * The device's storages: the primary one and the removable (secondary) ones, with listeners told
 * when a secondary storage is mounted or removed.
 */
package com.avast.android.cleaner.storage.service

interface StorageService {

    val primaryStorage: DeviceStorage.Primary

    val secondaryStorages: MutableList<DeviceStorage.Secondary>

    fun addSecondaryStorageChangedListener(listener: SecondaryStorageChangedListener)

    fun removeSecondaryStorageChangedListener(listener: SecondaryStorageChangedListener)

    fun interface SecondaryStorageChangedListener {
        fun onSecondaryStorageChanged()
    }

    companion object
}
