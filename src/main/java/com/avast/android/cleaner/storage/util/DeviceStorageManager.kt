/*
 * Finds the external cache, files and OBB directories of any package by taking this app's own
 * directory path and swapping in the target package name. When that fails it falls back to fixed
 * paths under the external storage root. It also reports storage figures: the total size is read
 * once (from StorageStatsManager, or from the data partition on failure) and cached, while free
 * space is read from the data directory on every call. Percentages and used space combine the two
 * values. Subclasses supply the Context and the StorageStatsManager, and the cached paths are
 * filled in on first use.
 */
package com.avast.android.cleaner.storage.util

import android.Manifest
import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.storage.StorageManager
import androidx.core.content.ContextCompat
import com.avast.android.cleaner.storage.filesystem.FS
import com.avast.android.cleaner.util.MathUtil
import eu.inmite.android.fw.DebugLog
import java.io.File
import java.util.Stack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class DeviceStorageManager {

    /**
     * These paths are cached after the first successful lookup, and later calls only replace the
     * package name inside them.
     */
    private var externalCacheDirPath: String? = null
    private var externalStorageDir: File? = null
    private var externalFilesDirPath: String? = null
    private var obbDirPath: String? = null
    private var totalSpace: Long? = null
    private val lock = Any()

    protected abstract fun getStorageStatsManager(): StorageStatsManager

    protected abstract fun getContext(): Context

    private fun getExternalCacheFile(packageName: String): File? {
        if (externalCacheDirPath == null) {
            val externalDir = try {
                getContext().externalCacheDir
            } catch (e: ArrayIndexOutOfBoundsException) {
                DebugLog.warning("DeviceStorageManager.getExternalCacheDirInternal() - returns null because of $e")
                null
            } ?: return null
            externalCacheDirPath = externalDir.absolutePath
        }
        val path = externalCacheDirPath!!.replace(getContext().packageName, packageName)
        return FS.fromPath(path)
    }

    private fun getTotalStorageBytes(): Long {
        return try {
            getStorageStatsManager().getTotalBytes(StorageManager.UUID_DEFAULT)
        } catch (e: Throwable) {
            // Any failure, including a throwing stats manager, falls back to the raw total size of
            // the data partition.
            Environment.getDataDirectory().totalSpace
        }
    }

    open fun getExternalStorageRoot(): File {
        if (externalStorageDir == null) {
            this.externalStorageDir = Environment.getExternalStorageDirectory()
            // If /storage/emmc/ exists, it replaces the platform's external storage directory as
            // the root, and the choice stays cached for the life of this instance.
            FS.fromPath("/storage/emmc/").let {
                if (it.exists()) {
                    externalStorageDir = it
                }
            }
        }
        return externalStorageDir!!
    }

    fun getExternalFilesDirFor(packageName: String?): File? {
        if (externalFilesDirPath == null) {
            val externalDir = getContext().getExternalFilesDir(null) ?: return null

            externalFilesDirPath = externalDir.absolutePath
        }
        // Every occurrence of this app's package name in the cached path is replaced, so
        // ".../Android/data/<own>/files" becomes ".../Android/data/<target>/files". A null
        // packageName throws here.
        val path = externalFilesDirPath!!.replace(getContext().packageName, packageName!!)
        return FS.fromPath(path)
    }

    open fun getFreeSpace(): Long {
        return Environment.getDataDirectory().usableSpace
    }

    open suspend fun getStorageTotalSpace(): Long {
        totalSpace?.let {
            return it
        }
        return withContext(Dispatchers.IO) {
            getTotalSpace()
        }
    }

    suspend fun fetchStorageFreeSpace(): Long {
        return withContext(Dispatchers.IO) {
            getFreeSpace()
        }
    }

    open fun getTotalSpace(): Long {
        totalSpace?.let {
            return it
        }
        // The quick read above skips the lock once the value is cached. The check inside the lock
        // keeps concurrent first callers from computing the total twice.
        synchronized(lock) {
            if (totalSpace == null) {
                totalSpace = getTotalStorageBytes()
            }
        }
        return totalSpace!!
    }

    suspend fun getUsedStoragePercentage(): Int {
        return 100 - getFreeStoragePercentage()
    }

    fun getDirectorySize(rootDir: File?): Long {
        var result: Long = 0
        if (rootDir != null && rootDir.exists() && rootDir.isDirectory) {
            // Depth-first walk with an explicit stack: directories are pushed, and only the
            // lengths of non-directory entries are added.
            val files = Stack<File>()
            files.add(rootDir)
            while (files.size > 0) {
                val next = files.pop()
                // A directory that can't be listed adds nothing, and the walk continues.
                next.listFiles()?.let { dirChildren ->
                    for (child in dirChildren) {
                        if (child.isDirectory) {
                            files.push(child)
                        } else {
                            result += child.length()
                        }
                    }
                } ?: DebugLog.warning("DeviceStorageManager.getDirectorySize() - list dir failed: $rootDir")
            }
        }
        return result
    }

    suspend fun getUsedStorageSpace(): Long {
        return getStorageTotalSpace() - getFreeSpace()
    }

    suspend fun getFreeStoragePercentage(): Int {
        val storageTotalSpace = getStorageTotalSpace()
        // Both values are in bytes, and getUsedStoragePercentage subtracts this result from 100,
        // so 25 percent free gives 75 percent used.
        return MathUtil.percentOf(getFreeSpace().toFloat(), storageTotalSpace.toFloat())
    }

    open fun hasStoragePermission(context: Context): Boolean {
        // From Android 11 (R), only all-files access counts. Earlier versions check the
        // write-external-storage permission instead.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    fun getCacheDir(packageName: String): File {
        // The derived cache directory is used only if it exists. Otherwise
        // Android/data/<package>/cache under the external root is returned without checking that
        // it exists.
        return getExternalCacheFile(packageName)?.takeIf { it.exists() }
            ?: FS.resolve(getExternalStorageRoot(), "/Android/data/$packageName/cache/")
    }

    open fun getObbFilesDir(packageName: String): File {
        // Try the standard way first; if it fails, log the error and fall back to the path on external storage
        try {
            if (obbDirPath == null && getContext().obbDir != null) {
                obbDirPath = getContext().obbDir.absolutePath
            }
            obbDirPath?.let {
                val packageDirOnExternalStorage = it.replace(getContext().packageName, packageName)
                val obbDir = FS.fromPath(packageDirOnExternalStorage)
                if (obbDir.exists()) {
                    return obbDir
                }
            }
        } catch (e: Exception) {
            DebugLog.warn("DeviceStorageManager.getObbFilesDir() - standard way to get obb dir failed")
        }
        // Reached when obbDir is null, when the derived directory is missing, or when the lookup
        // threw.
        return FS.resolve(getExternalStorageRoot(), "/Android/obb/$packageName/")
    }

}
