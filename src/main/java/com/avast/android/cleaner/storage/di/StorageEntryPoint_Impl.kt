/*
 * Implements StorageEntryPoint with one injected provider per accessor, invoked on every call;
 * whether calls share an object is decided by how each type is bound in the graph.
 */
package com.avast.android.cleaner.storage.di

import com.avast.android.cleaner.storage.device.DevicePackageManager
import com.avast.android.cleaner.storage.service.StorageService
import com.avast.android.cleaner.storage.util.DeviceStorageManager
import com.avast.android.cleaner.storage.util.StorageUtils
import dev.zacsweers.metro.Provider
import net.torvador.easyAnvil.core.entryPoint.EasyAnvilEntryPointSupertype

class StorageEntryPoint_Impl(
    private val devicePackageManager_Provider: Provider<DevicePackageManager>,
    private val deviceStorageManager_Provider: Provider<DeviceStorageManager>,
    private val storageService_Provider: Provider<StorageService>,
    private val storageUtils_Provider: Provider<StorageUtils>,
) : StorageEntryPoint,
    EasyAnvilEntryPointSupertype {
    override fun getDevicePackageManager(): DevicePackageManager = devicePackageManager_Provider()

    override fun getDeviceStorageManager(): DeviceStorageManager = deviceStorageManager_Provider()

    override fun getStorageService(): StorageService = storageService_Provider()

    override fun getStorageUtils(): StorageUtils = storageUtils_Provider()
}
