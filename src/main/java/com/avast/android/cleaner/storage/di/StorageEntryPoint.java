package com.avast.android.cleaner.storage.di;

import com.avast.android.cleaner.storage.device.DevicePackageManager;
import com.avast.android.cleaner.storage.service.StorageService;
import com.avast.android.cleaner.storage.util.DeviceStorageManager;
import com.avast.android.cleaner.storage.util.StorageUtils;

import net.torvador.easyAnvil.core.entryPoint.EntryPoint;

/**
 * Entry point to the storage services for code that is not injected (scanner groups, models).
 */
@EntryPoint
public interface StorageEntryPoint {

    DevicePackageManager getDevicePackageManager();

    DeviceStorageManager getDeviceStorageManager();

    StorageService getStorageService();

    StorageUtils getStorageUtils();
}
