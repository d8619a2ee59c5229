/*
 * Reports the size of the device's data partition to Firebase: initialize reads the total and
 * free space at start-up, trackStorageStats sends them (in whole GB) as user properties once
 * analytics are set up.
 */
package com.avast.android.cleaner.util

import android.os.Environment
import android.os.StatFs
import com.avast.android.cleaner.tracking.firebase.FirebaseManager
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

@Inject
@SingleIn(AppScope::class)
class StorageStatsTrackingUtils(
    private val firebaseManager: FirebaseManager,
) {
    private var totalBytes = 0L
    private var freeBytes = 0L

    fun initialize() {
        val statFs = StatFs(Environment.getDataDirectory().path)
        totalBytes = statFs.totalBytes
        freeBytes = statFs.availableBytes
    }

    fun trackStorageStats() {
        firebaseManager.setFirebaseLongProperty("storage_total_gb", totalBytes / BYTES_IN_GB)
        firebaseManager.setFirebaseLongProperty("storage_free_gb", freeBytes / BYTES_IN_GB)
    }

    private companion object {
        const val BYTES_IN_GB = 1024L * 1024L * 1024L
    }
}
