/*
 * Contributes the storage entry point's implementation to the AppScope graph's injectionMap, keyed
 * by the entry point's class, where EntryPoints and the entry point's accessors look it up.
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

@ContributesTo(AppScope::class)
interface StorageEntryPoint_EntryPointModule {
    /** Puts the entry point into the graph's injectionMap under its class, where EntryPoints looks it up. */
    @Provides
    @IntoMap
    @ClassKey(StorageEntryPoint::class)
    private fun provideStorageEntryPoint(
        devicePackageManager_Provider: Provider<DevicePackageManager>,
        deviceStorageManager_Provider: Provider<DeviceStorageManager>,
        storageService_Provider: Provider<StorageService>,
        storageUtils_Provider: Provider<StorageUtils>,
    ): Any = StorageEntryPoint_Impl(devicePackageManager_Provider, deviceStorageManager_Provider, storageService_Provider, storageUtils_Provider)
}
