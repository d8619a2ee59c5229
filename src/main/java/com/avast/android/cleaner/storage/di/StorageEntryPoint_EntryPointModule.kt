/*
 * Contributes the storage entry point's implementation to the AppScope graph's injectionMap, keyed
 * by the entry point's class, where EntryPoints and the storage accessors look it up.
 */
package com.avast.android.cleaner.storage.di

import com.avast.android.cleaner.storage.device.DevicePackageManager
import com.avast.android.cleaner.storage.service.StorageService
import com.avast.android.cleaner.storage.util.DeviceStorageManager
import com.avast.android.cleaner.storage.util.StorageUtils
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.Provides

@ContributesTo(scope = AppScope::class)
public interface StorageEntryPoint_EntryPointModule {
    /** Puts the entry point into the graph's injectionMap under its class. */
    @Provides
    @IntoMap
    @ClassKey(StorageEntryPoint::class)
    private fun provideStorageEntryPoint(
        devicePackageManager: Provider<DevicePackageManager>,
        deviceStorageManager: Provider<DeviceStorageManager>,
        storageService: Provider<StorageService>,
        storageUtils: Provider<StorageUtils>,
    ): Any = object : StorageEntryPoint {
        override fun getDevicePackageManager() = devicePackageManager()
        override fun getDeviceStorageManager() = deviceStorageManager()
        override fun getStorageService() = storageService()
        override fun getStorageUtils() = storageUtils()
    }
}
