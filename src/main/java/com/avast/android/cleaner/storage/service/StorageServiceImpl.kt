/*
 * Tracks the device's primary storage and a list of secondary storage volumes, each paired with a
 * resolved filesystem path. The primary entry is built once at construction, while secondary
 * entries are rebuilt on a background coroutine at startup and on every tracker callback. A
 * rebuild clears and refills the shared list under its lock, then notifies registered listeners.
 * Adding the first listener starts the tracker and removing the last stops it.
 */
package com.avast.android.cleaner.storage.service

import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.Parcel
import android.os.storage.StorageManager
import android.os.storage.StorageVolume
import com.avast.android.cleaner.core.AppCoroutineScope
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import eu.inmite.android.fw.DebugLog
import java.io.File
import java.util.Collections
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@ContributesBinding(AppScope::class)
@SingleIn(AppScope::class)
class StorageServiceImpl @Inject constructor(
    private val context: Context,
    private val storageManager: StorageManager
) : StorageService {
    
    private val _primaryStorage: DeviceStorage.Primary = createPrimaryStorage()
    override val primaryStorage: DeviceStorage.Primary
        get() = _primaryStorage
    
    /**
     * Callers get this same live list, not a copy, so its contents change during each refresh.
     */
    private val _secondaryStorages: MutableList<DeviceStorage.Secondary> = Collections.synchronizedList(mutableListOf())
    override val secondaryStorages: MutableList<DeviceStorage.Secondary>
        get() = _secondaryStorages
    
    /**
     * Reports every storage change to notifyStorageChanged; the listener methods start and stop
     * it.
     */
    private val storageChangeTracker: StorageChangeTracker = StorageChangeTracker(context) { notifyStorageChanged() }
    
    private val listeners: MutableSet<StorageService.SecondaryStorageChangedListener> = CopyOnWriteArraySet()

    /**
     * The load runs asynchronously, so the secondary list may still be empty right after
     * construction.
     */
    init {
        // Initial load
        AppCoroutineScope.launch { refreshSecondaryStorages() }
    }
    
    /**
     * Try to resolve a usable absolute path for a StorageVolume.
     * Strategy:
     *  1) API 30+: use StorageVolume.getDirectory().getAbsolutePath()
     *  2) Use Context.getExternalFilesDirs(null) and match each directory's StorageVolume to the target
     *  3) Climb parents of that directory to find the highest parent still mapped to the target StorageVolume
     *  4) Fall back to hidden methods via reflection, then to reading the path from the parcelled volume
     */
    private fun resolveVolumePath(volume: StorageVolume): String? {
        // 1) API 30+ provides directory directly
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // A null directory falls through to the strategies below instead of returning.
            volume.directory?.absolutePath?.let { return it }
        }

        // 2) Match against app-specific external dirs
        val dirs = context.getExternalFilesDirs(null)
        for (file in dirs.filterNotNull()) {
            val mapped = storageManager.getStorageVolume(file)
            // Returns from the first app-specific directory on this volume; directories on other
            // volumes are skipped.
            if (mapped != null && mapped == volume) {
                // 3) Climb parents to get the root-ish path of this volume, stop when we hit a different volume or no more parents
                var cur: File = file
                // Example: from /storage/X/Android/data/pkg/files, each parent still mapped to
                // this volume replaces cur, so the loop ends at the topmost one, such as
                // /storage/X.
                while (true) {
                    val parent = cur.parentFile ?: break
                    // A lookup that throws counts as a different volume and stops the climb.
                    val pVol = try { storageManager.getStorageVolume(parent) } catch (_: Throwable) { null }
                    if (pVol == null || pVol != volume) break
                    cur = parent
                }
                return cur.absolutePath
            }
        }

        // 4) Fallback to reflection, then to the parcel
        try {
            // Any failure, such as a missing method or a failed cast, moves on to the next
            // fallback.
            val mPath = volume.javaClass.getMethod("getPath")
            return mPath.invoke(volume) as String
        } catch (_: Exception) {}
        try {
            val mPathFile = volume.javaClass.getMethod("getPathFile")
            val f = mPathFile.invoke(volume) as File
            return f.absolutePath
        } catch (_: Exception) {}
        val parcel = Parcel.obtain()
        try {
            volume.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            // The first string is read and discarded; the second is returned.
            parcel.readString()
            return parcel.readString()
        } catch (_: Exception) {
        } finally {
            parcel.recycle()
        }
        return null
    }
    
    private fun createPrimaryStorage(): DeviceStorage.Primary {
        return DeviceStorage.Primary(
            storageManager.primaryStorageVolume,
            Environment.getExternalStorageDirectory().absolutePath
        )
    }
    
    private suspend fun refreshSecondaryStorages() {
        withContext(Dispatchers.IO) {
            // Holding the lock for the whole clear-and-refill keeps synchronized readers from
            // seeing a half-rebuilt list.
            synchronized(_secondaryStorages) {
                _secondaryStorages.clear()
                // The primary volume is left out because getPrimaryStorage exposes it separately.
                val secondaries = storageManager.storageVolumes.filter { !it.isPrimary }
                for (volume in secondaries) {
                    val path = resolveVolumePath(volume)
                    // Volumes with no resolvable path are dropped from the list.
                    if (path != null) {
                        _secondaryStorages.add(DeviceStorage.Secondary(volume, path))
                    }
                }
                DebugLog.debug("StorageService.refreshSecondaryStorages() - Secondary storages updated $_secondaryStorages")
            }
        }
    }
    
    /**
     * The refresh finishes before listeners are called, so they read the updated list.
     */
    private fun notifyStorageChanged() {
        AppCoroutineScope.launch {
            withContext(Dispatchers.IO) {
                refreshSecondaryStorages()
                listeners.forEach { it.onSecondaryStorageChanged() }
            }
        }
    }
    
    // StorageService interface implementation
    override fun addSecondaryStorageChangedListener(listener: StorageService.SecondaryStorageChangedListener) {
        listeners.add(listener)
        // Only the first registration starts tracking.
        if (!storageChangeTracker.isTracking()) {
            storageChangeTracker.start()
        }
    }
    
    override fun removeSecondaryStorageChangedListener(listener: StorageService.SecondaryStorageChangedListener) {
        listeners.remove(listener)
        if (listeners.isEmpty() && storageChangeTracker.isTracking()) {
            storageChangeTracker.stop()
        }
    }
}
