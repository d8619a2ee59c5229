/*
 * Decides whether secondary storage should be scanned by joining the volume list from
 * StorageService with the persisted scan flag. It also updates that flag.
 */
package com.avast.android.cleaner.storage.util

import com.avast.android.cleaner.storage.service.StorageService
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

@SingleIn(AppScope::class)
@Inject
class StorageUtils(
    private val storageService: StorageService,
    private val settings: StorageSettings,
) {
    fun hasStorageVolumes(): Boolean = storageService.secondaryStorages.isNotEmpty()

    /**
     * getBlocking waits on the calling thread until the stored value is read.
     */
    fun isSecondaryScanEnabled(): Boolean = settings.secondaryStorageScanEnabled.getBlocking()

    /**
     * Both must hold, and the setting is read only when at least one storage volume is reported.
     */
    fun shouldScanSecondaryStorage(): Boolean = hasStorageVolumes() && isSecondaryScanEnabled()

    suspend fun setSecondaryScanEnabled(enabled: Boolean) {
        // Skips the DataStore write when the stored value already matches.
        if (isSecondaryScanEnabled() == enabled) return
        settings.secondaryStorageScanEnabled.set(enabled)
    }

    companion object
}
