/*
 * Finds APK files on storage whose package is already installed at the same or a higher version
 * code. Items arrive through onItemAdded, which stores those that pass matchesInstalledApk via
 * addItem. That check reads package data from the APK file and from the installed package, using a
 * device package manager resolved lazily from the storage component.
 */
package com.avast.android.cleanercore.scanner.group.impl.junk

import com.avast.android.cleaner.storage.device.DevicePackageManager
import com.avast.android.cleaner.storage.di.StorageEntryPoint
import com.avast.android.cleaner.storage.exception.InvalidApkFileException
import com.avast.android.cleaner.storage.exception.PackageManagerException
import com.avast.android.cleanercore.scanner.group.AbstractStorageGroup
import com.avast.android.cleanercore.scanner.model.FileItem
import com.avast.android.cleanercore.scanner.model.IGroupItem
import eu.inmite.android.fw.DebugLog
import kotlin.Lazy
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

class InstalledAPKsGroup : AbstractStorageGroup<FileItem>() {
    /**
     * Resolved on first access; a missing component makes error() throw IllegalStateException,
     * which the catch blocks below do not handle.
     */
    private val devicePackageManagerLazy: Lazy<DevicePackageManager> = lazy {
        val entryPointClass = StorageEntryPoint::class
        EntryPoints.checkEntryPoint(entryPointClass.java)
        val component = ComponentHolder.findAppComponent(StorageEntryPoint::class)
            ?: error("Component for " + StorageEntryPoint::class.simpleName + " was not found. Did you forget to annotate the entry point with @EntryPoint?")
        (component.injectionMap[entryPointClass] as StorageEntryPoint).devicePackageManager
    }
    private val devicePackageManager by devicePackageManagerLazy

    override val groupName = "UnusedAPKsGroup"

    // Matches an APK file whose package is installed in the same or a newer version code.
    private fun matchesInstalledApk(item: FileItem): Boolean {
        // Non-APK files return here before the package manager is touched, so they never trigger
        // the lazy lookup.
        if (!item.hasSuffix("apk")) return false
        try {
            devicePackageManager.getApkFile(item.path)?.let { supposedApk ->
                if (devicePackageManager.isPackageInstalled(supposedApk.packageName)) {
                    devicePackageManager.getPackageInfo(supposedApk.packageName)?.let { installedApp ->
                        if (supposedApk.versionCode != 0 && installedApp.versionCode >= supposedApk.versionCode) {
                            return true
                        }
                    }
                }
            }
        } catch (e: InvalidApkFileException) {
            // Unreadable APK files and package manager failures are logged and treated as
            // non-matching, so the scan goes on.
            DebugLog.warn("UnusedAPKsGroup.matchStorageItem() - getting apk info failed. $e")
        } catch (e: PackageManagerException) {
            DebugLog.warn("UnusedAPKsGroup.matchStorageItem() - getting installed app info failed. $e")
        }
        return false
    }

    override fun onItemAdded(groupItem: IGroupItem) {
        if (groupItem is FileItem && matchesInstalledApk(groupItem)) {
            addItem(groupItem)
        }
    }
}
