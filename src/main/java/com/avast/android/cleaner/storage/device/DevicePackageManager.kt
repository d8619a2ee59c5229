/*
 * Answers questions about installed packages (installed or not, system or not, names, icons,
 * sizes, uids, launcher activities, usage-stats holders) through the system PackageManager.
 * DevicePackageManagerImpl hands in the system services it reads.
 */
package com.avast.android.cleaner.storage.device

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.admin.DevicePolicyManager
import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.IPackageStatsObserver
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.PackageStats
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.UserManager
import android.provider.Settings
import android.provider.Telephony
import android.telecom.TelecomManager
import android.view.inputmethod.InputMethodManager
import com.avast.android.cleaner.storage.exception.PackageManagerException
import com.avast.android.cleaner.storage.util.DeviceStorageManager

abstract class DevicePackageManager {

    abstract val context: Context
    abstract val devicePolicyManager: DevicePolicyManager
    abstract val activityManager: ActivityManager
    abstract val deviceStorageManager: DeviceStorageManager
    abstract val storageStatsManager: StorageStatsManager

    private val packageManager: PackageManager
        get() = context.packageManager

    fun isPackageInstalled(packageName: String): Boolean = try {
        packageManager.getApplicationInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /**
     * True when the package is stopped (FLAG_STOPPED: none of it runs until it is started again)
     * or not installed.
     */
    fun isPackageStopped(packageName: String): Boolean =
        getPackageInfo(packageName)?.applicationInfo?.let { it.flags and ApplicationInfo.FLAG_STOPPED != 0 } ?: true

    /**
     * Null when the package is not installed.
     */
    fun getPackageInfo(packageName: String): PackageInfo? = try {
        packageManager.getPackageInfo(packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    @Throws(PackageManagerException::class)
    private fun getApplicationInfo(packageName: String): ApplicationInfo = try {
        packageManager.getApplicationInfo(packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        throw PackageManagerException("Package $packageName not found", e)
    }

    fun isSystemApp(applicationInfo: ApplicationInfo?): Boolean =
        applicationInfo != null && applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0

    fun isSystemApp(packageName: String): Boolean = isSystemPackage(packageName)

    /**
     * A package with the system flag. An updated system package counts only when
     * [countUpdatedAsSystem] is true; an unknown package is not a system one.
     */
    fun isSystemPackage(packageName: String, countUpdatedAsSystem: Boolean = false): Boolean {
        val info = runCatching { getApplicationInfo(packageName) }.getOrNull() ?: return false
        return isSystemApp(info) && (countUpdatedAsSystem || info.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP == 0)
    }

    fun isUpdatedSystemPackage(packageName: String): Boolean {
        val info = runCatching { getApplicationInfo(packageName) }.getOrNull() ?: return false
        return info.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP != 0
    }

    fun getInstalledApplications(): List<ApplicationInfo> = packageManager.getInstalledApplications(0)

    /**
     * Package names of the installed apps, the system ones only when [includeSystem] is true.
     */
    fun getInstalledPackageNames(includeSystem: Boolean): List<String> =
        getInstalledApplications().filter { includeSystem || !isSystemApp(it) }.map { it.packageName }

    fun getInstalledPackages(includeSystem: Boolean): List<String> = getInstalledPackageNames(includeSystem)

    val packageNames: List<String>
        get() = getInstalledPackageNames(true)

    /**
     * The launcher activities of all apps, one per package.
     */
    val launcherActivities: List<ActivityInfo>
        get() = queryActivities(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))

    /**
     * The launcher activities of the installed apps other than this one.
     */
    fun getInstalledActivities(): List<ActivityInfo> =
        launcherActivities.filter { it.packageName != context.packageName }

    /**
     * The launcher activities of the apps other than this one.
     */
    val activities: List<ActivityInfo>
        get() = getInstalledActivities()

    private fun queryActivities(intent: Intent): List<ActivityInfo> =
        packageManager.queryIntentActivities(intent, 0)
            .map { it.activityInfo }
            .distinctBy { it.packageName }

    fun getAppName(packageName: String): String = try {
        packageManager.getApplicationLabel(getApplicationInfo(packageName)).toString()
    } catch (e: PackageManagerException) {
        packageName
    }

    @Throws(PackageManagerException::class)
    fun getApplicationIcon(packageName: String): Drawable = packageManager.getApplicationIcon(getApplicationInfo(packageName))

    fun getAppIcon(packageName: String): Drawable? = runCatching { getApplicationIcon(packageName) }.getOrNull()

    fun getApkFile(path: String): IApkFile = ApkFile(path, packageManager)

    fun getInstallerPackage(packageName: String): String? = try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            packageManager.getInstallSourceInfo(packageName).installingPackageName
        } else {
            @Suppress("DEPRECATION")
            packageManager.getInstallerPackageName(packageName)
        }
    } catch (e: Exception) {
        null
    }

    fun getUid(installedApplications: Set<ApplicationInfo>, packageName: String): Int =
        installedApplications.firstOrNull { it.packageName == packageName }?.uid ?: -1

    /**
     * The uid of a package among [packageNames], or -1 when it is not among them or not installed.
     */
    fun getPackageUid(packageNames: Set<String>, packageName: String): Int {
        if (packageName !in packageNames) return -1
        return runCatching { getApplicationInfo(packageName).uid }.getOrDefault(-1)
    }

    /**
     * Asks the storage stats for the package and hands them to [observer] as PackageStats.
     */
    @Throws(PackageManagerException::class)
    fun queryPackageStats(packageName: String, observer: IPackageStatsObserver) {
        val info = getApplicationInfo(packageName)
        val stats = PackageStats(packageName)
        val succeeded = try {
            val storageStats = storageStatsManager.queryStatsForUid(info.storageUuid, info.uid)
            stats.codeSize = storageStats.appBytes
            stats.dataSize = storageStats.dataBytes - storageStats.cacheBytes
            stats.cacheSize = storageStats.cacheBytes
            true
        } catch (e: Exception) {
            false
        }
        observer.onGetStatsCompleted(stats, succeeded)
    }

    /**
     * When the package was last updated, in milliseconds since the epoch; 0 when it is not installed.
     */
    fun getPackageSize(packageName: String): Long = getPackageInfo(packageName)?.lastUpdateTime ?: 0L

    /**
     * When the package was first installed, in milliseconds since the epoch; 0 when it is not
     * installed.
     */
    fun getStoredSize(packageName: String): Long = getPackageInfo(packageName)?.firstInstallTime ?: 0L

    /**
     * Whether the app stores any data or cache bytes.
     */
    fun hasStoredData(packageName: String): Boolean = try {
        val info = getApplicationInfo(packageName)
        storageStatsManager.queryStatsForUid(info.storageUuid, info.uid).dataBytes > 0
    } catch (e: Exception) {
        false
    }

    /**
     * Apps that hold the usage-stats access.
     */
    val appsWithUsageStatsAccess: List<String>
        get() = packagesRequesting(Manifest.permission.PACKAGE_USAGE_STATS)

    /**
     * Apps that show usage themselves: those asking for the usage-stats settings screen.
     */
    val appsWithUsage: List<String>
        get() = packageManager.queryIntentActivities(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), 0)
            .map { it.activityInfo.packageName }
            .distinct()

    private fun packagesRequesting(permission: String): List<String> =
        packageManager.getPackagesHoldingPermissions(arrayOf(permission), 0).map { it.packageName }

    /**
     * Packages that are never treated as unused: this app, the launcher, the keyboard, the dialer
     * and the SMS app.
     */
    fun getDefaultExcludedPackages(): Set<String> = buildSet {
        add(context.packageName)
        packageManager.resolveActivity(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), 0)
            ?.activityInfo?.packageName?.let { add(it) }
        Settings.Secure.getString(context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)
            ?.substringBefore('/')?.let { add(it) }
        context.getSystemService(InputMethodManager::class.java)?.enabledInputMethodList
            ?.forEach { add(it.packageName) }
        context.getSystemService(TelecomManager::class.java)?.defaultDialerPackage?.let { add(it) }
        Telephony.Sms.getDefaultSmsPackage(context)?.let { add(it) }
    }

    /**
     * System packages that have no launcher entry (services of the system).
     */
    fun getSystemExcludedPackages(): Set<String> {
        val launchable = launcherActivities.map { it.packageName }.toSet()
        return getInstalledApplications()
            .filter { isSystemApp(it) && it.packageName !in launchable }
            .map { it.packageName }
            .toSet()
    }

    fun getProtectedPackages(): Set<String> = getDefaultExcludedPackages() + getSystemExcludedPackages()

    /**
     * An app that runs and may be stopped: not this app, not protected, not persistent and not
     * stopped already.
     */
    fun isStoppable(packageName: String): Boolean {
        val info = runCatching { getApplicationInfo(packageName) }.getOrNull() ?: return false
        return packageName != context.packageName &&
            info.flags and ApplicationInfo.FLAG_STOPPED == 0 &&
            info.flags and ApplicationInfo.FLAG_PERSISTENT == 0 &&
            packageName !in getProtectedPackages()
    }

    fun forceStop(packageName: String) {
        activityManager.killBackgroundProcesses(packageName)
    }

    fun openAppSettings(activity: Activity, packageName: String) {
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
        )
    }

    /**
     * True when this app runs in a work profile.
     */
    fun isWorkProfileInstall(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.getSystemService(UserManager::class.java)?.isManagedProfile == true
        } else {
            false
        }

    fun supportsSplitInstall(): Boolean = getInstallerPackage(context.packageName) == "com.android.vending"
}
