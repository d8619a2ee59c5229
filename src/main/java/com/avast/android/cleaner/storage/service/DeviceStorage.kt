/*
 * One storage volume of the device with the path it is mounted at: the primary (built-in shared)
 * storage or a secondary (removable) one.
 */
package com.avast.android.cleaner.storage.service

import android.content.Context
import android.os.Environment
import android.os.StatFs
import android.os.storage.StorageVolume
import java.io.File

sealed class DeviceStorage(val volume: StorageVolume, val path: String?) {

    /**
     * The volume's UUID; null for the primary storage.
     */
    val id: String?
        get() = volume.uuid

    val file: File
        get() = File(path.orEmpty())

    /**
     * Free and total bytes of the volume, or null when its path can't be read.
     */
    val storageSize: StorageSize?
        get() = path?.let { sizeOf(it) }

    fun getDisplayName(context: Context): String = volume.getDescription(context)

    /**
     * The volume's full path, as the scanner's root directory of this storage is named.
     */
    fun getStorageName(): String = file.absolutePath

    override fun equals(other: Any?): Boolean =
        other is DeviceStorage && other.javaClass == javaClass && other.path == path

    override fun hashCode(): Int = path.hashCode()

    override fun toString(): String = "${javaClass.simpleName}($path)"

    class Primary(volume: StorageVolume, path: String?) : DeviceStorage(volume, path) {

        /**
         * Free and total bytes of the internal storage (the data partition).
         */
        val internalSize: StorageSize
            get() = sizeOf(Environment.getDataDirectory().path) ?: StorageSize(0, 0)
    }

    class Secondary(volume: StorageVolume, path: String?) : DeviceStorage(volume, path)

    companion object {
        private fun sizeOf(path: String): StorageSize? = try {
            val statFs = StatFs(path)
            StorageSize(statFs.availableBytes, statFs.totalBytes)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
