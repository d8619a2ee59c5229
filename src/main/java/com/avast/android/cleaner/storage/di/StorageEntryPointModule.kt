/*
 * Puts StorageEntryPoint into the AppScope graph's injectionMap under its class, where the storage
 * accessors (storageUtils(), storageService()) and EntryPoints look it up. Each getter resolves its
 * service when called.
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
interface StorageEntryPointModule {

    @Provides
    @IntoMap
    @ClassKey(StorageEntryPoint::class)
    private fun provideStorageEntryPoint(
        devicePackageManager: Provider<DevicePackageManager>,
        deviceStorageManager: Provider<DeviceStorageManager>,
        storageService: Provider<StorageService>,
        storageUtils: Provider<StorageUtils>,
    ): Any = object : StorageEntryPoint {
        override fun getDevicePackageManager(): DevicePackageManager = devicePackageManager()

        override fun getDeviceStorageManager(): DeviceStorageManager = deviceStorageManager()

        override fun getStorageService(): StorageService = storageService()

        override fun getStorageUtils(): StorageUtils = storageUtils()
    }
}
