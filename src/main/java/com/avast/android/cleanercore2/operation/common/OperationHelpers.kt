/*
 * Helpers for cleaner operations: deleting sets of filesystem paths while honoring an exclusion
 * list, reading free storage space from the DI storage service, and opening the system app details
 * screen. The delete helpers are suspend functions that combine per-path results into one
 * DeleteResult, and both free-space helpers rely on the same entry-point lookup.
 */
package com.avast.android.cleanercore2.operation.common

import android.content.Context
import android.content.Intent
import android.provider.Settings
import com.avast.android.cleaner.storage.di.StorageEntryPoint
import com.avast.android.cleaner.storage.filesystem.FS
import com.avast.android.cleaner.util.DeleteResult
import com.avast.android.cleaner.util.StorageUtil
import com.avast.android.cleanercore.scanner.model.DirectoryItem
import com.avast.android.cleanercore2.CleanerWrapperActivity
import com.avast.android.utils.android.UriUtils
import eu.inmite.android.fw.DebugLog
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.yield
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

/**
 * Splits on File.pathSeparator, so "/a:/b" gives "/a" and "/b", and an empty string gives one
 * empty path.
 */
suspend fun deletePathString(context: Context, pathString: String, excludeItems: Set<DirectoryItem>?): DeleteResult {
    return deletePaths(context, pathString.split(File.pathSeparator), excludeItems)
}

suspend fun deletePaths(context: Context, paths: List<String>, excludeItems: Set<DirectoryItem>?): DeleteResult {
    var ret = DeleteResult()
    // Built once so every path is checked against the same exclusion set; null exclusions mean
    // nothing is excluded.
    val excludeFiles = excludeItems?.map { FS.file(it.path) }?.toSet() ?: emptySet()

    for (path in paths) {
        yield() // respect canceling the coroutine
        // Matches only as a prefix, not anywhere in the path.
        if (path.startsWith("/data/")) {
            // paths under /data/ are skipped
        } else {
            val deleteResult = StorageUtil.deleteWithExclude(context, FS.file(path), excludeFiles)
            ret = ret + deleteResult
        }
    }
    return ret
}

suspend fun getDelayedStorageFreeSpace(): Long {
    var lastFreeSpace = getStorageFreeSpace()

    // Samples ten times 60 ms apart, about 600 ms in total, and returns the last reading; the
    // earlier readings are used only for the log line.
    for (i in 0 until 10) {
        delay(60L)
        val newFreeSpace = getStorageFreeSpace()
        DebugLog.verbose("Operation.getDelayedStorageFreeSpace(): $newFreeSpace / $lastFreeSpace  (diff: ${lastFreeSpace - newFreeSpace})")
        lastFreeSpace = newFreeSpace
    }
    return lastFreeSpace
}

fun getStorageFreeSpace(): Long {
    val entryPointClass = StorageEntryPoint::class
    EntryPoints.checkEntryPoint(entryPointClass.java)
    // Throws IllegalStateException when no component provides the entry point.
    val component = checkNotNull(ComponentHolder.findAppComponent(StorageEntryPoint::class)) {
        "Component for ${StorageEntryPoint::class.qualifiedName} was not found. Did you forget to annotate the entry point with @EntryPoint?"
    }
    val entryPoint = component.injectionMap[entryPointClass] as StorageEntryPoint
    return entryPoint.deviceStorageManager.getFreeSpace()
}

fun Operation<*, *>.openAppDetailForPackage2(packageName: String) {
    log("openAppDetailForPackage($packageName)")
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, UriUtils.getPackageUri(packageName))
    CleanerWrapperActivity.startActivity(context, intent)
}
