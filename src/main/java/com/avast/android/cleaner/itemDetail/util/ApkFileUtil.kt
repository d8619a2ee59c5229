/*
 * Turns package manager data about APK files and installed apps into localized text and ApkFile
 * objects. Each method asks the injected DevicePackageManager and maps the answer. On a package
 * manager or invalid-APK exception it logs the error and returns null instead of throwing. One
 * app-scoped instance is shared, and it holds only the context and the package manager.
 */
package com.avast.android.cleaner.itemDetail.util

import android.content.Context
import com.avast.android.cleaner.storage.device.ApkFile
import com.avast.android.cleaner.storage.device.DevicePackageManager
import com.avast.android.cleaner.storage.exception.InvalidApkFileException
import com.avast.android.cleaner.storage.exception.PackageManagerException
import com.avast.android.cleaner.translations.R
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import eu.inmite.android.fw.DebugLog

@Inject
@SingleIn(AppScope::class)
class ApkFileUtil(
    private val context: Context,
    private val devicePackageManager: DevicePackageManager,
) {

    /**
     * Returns the installation status of given APK file.
     *
     * @return Status text, or null if it can't be determined
     */
    fun getInstallationStatus(apkFile: ApkFile): String? {
        try {
            // If the package is installed but getPackageInfo returns null, the let block is
            // skipped and the method falls through to the final null.
            if (devicePackageManager.isPackageInstalled(apkFile.packageName)) {
                devicePackageManager.getPackageInfo(apkFile.packageName)?.let {
                    // Compares the installed versionCode with the APK's versionCode. For example,
                    // installed 5 against APK 7 reports an older installed version, and installed
                    // 9 against APK 7 reports a newer one.
                    return when {
                        it.versionCode == apkFile.versionCode -> context.getString(R.string.apk_status_same_version)
                        it.versionCode < apkFile.versionCode -> context.getString(R.string.apk_status_older_installed)
                        else -> context.getString(R.string.apk_status_newer_installed)
                    }
                }
            } else {
                return context.getString(R.string.apk_status_not_installed)
            }
        } catch (e: PackageManagerException) {
            DebugLog.wtf("Getting installation status failed", e)
        }

        return null
    }

    fun getApkFile(path: String): ApkFile? {
        try {
            // Only InvalidApkFileException becomes null here; any other exception reaches the
            // caller.
            return devicePackageManager.getApkFile(path) as ApkFile
        } catch (e: InvalidApkFileException) {
            DebugLog.wtf("Getting apk file info failed", e)
        }
        return null
    }

    fun getAppVersion(packageName: String): String? {
        try {
            val packageInfo = devicePackageManager.getPackageInfo(packageName)
            // Formats the result as versionName followed by versionCode in parentheses, for
            // example "2.1 (210)". The result is null when no package info is found.
            return packageInfo?.let { "${it.versionName} (${it.versionCode})" }
        } catch (e: PackageManagerException) {
            DebugLog.wtf("ItemDetailFragment.getAppVersion() get app info failed", e)
        }

        return null
    }

}
