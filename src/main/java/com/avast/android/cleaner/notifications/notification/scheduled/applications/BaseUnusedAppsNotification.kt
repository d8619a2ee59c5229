/*
 * Base for application notifications built around a list of apps that each subclass supplies.
 * shouldShow checks the enabled flag and the usage stats permission, then fetches the apps and
 * stores their count and combined size. Subclasses read those stored values through unusedCount
 * and formattedSize, so they are only meaningful after shouldShow has run. The app usage service
 * is resolved from the dependency component lazily, on its first use.
 */
package com.avast.android.cleaner.notifications.notification.scheduled.applications

import com.avast.android.cleaner.di.entryPoints.AppUsageServiceEntryPoint
import com.avast.android.cleaner.notifications.channel.NotificationChannelModel
import com.avast.android.cleaner.notifications.notification.scheduled.BaseScheduledNotification
import com.avast.android.cleaner.permissions.PermissionFlowEnum
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleaner.util.DebugPrefUtil
import com.avast.android.cleanercore.appusage.AppUsageService
import com.avast.android.cleanercore.appusage.AppUsageUtil
import com.avast.android.cleanercore.scanner.ScanResponse
import com.avast.android.cleanercore.scanner.group.impl.AllApplications
import com.avast.android.cleanercore.scanner.model.AppItem
import eu.inmite.android.fw.DebugLog
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

abstract class BaseUnusedAppsNotification : BaseScheduledNotification() {
    /**
     * Runs only on the first read of appUsageService. It throws IllegalStateException through
     * error() when no component is registered for the entry point.
     */
    private val appUsageServiceLazy = lazy {
        val entryPointClass = AppUsageServiceEntryPoint::class
        EntryPoints.checkEntryPoint(entryPointClass.java)
        val component = ComponentHolder.findAppComponent(AppUsageServiceEntryPoint::class)
            ?: error("Component for ${AppUsageServiceEntryPoint::class.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?")
        (component.injectionMap[entryPointClass] as AppUsageServiceEntryPoint).getAppUsageService()
    }
    /**
     * Stays at zero until shouldShow has got past both of its checks.
     */
    private var totalSize = 0L
    protected var unusedCount = 0
        private set

    protected abstract fun getApps(): List<AppItem>

    /**
     * The scanned apps whose packages had no foreground time since sinceTimeStamp, system apps
     * only when system is true.
     */
    protected fun AppUsageService.getUnusedApps(sinceTimeStamp: Long, system: Boolean): List<AppItem> {
        val unusedPackages = getUnusedPackageNames(sinceTimeStamp, system).toSet()
        return scanner.getGroup(AllApplications::class.java).getItems().filterIsInstance<AppItem>()
            .filter { it.packageName in unusedPackages }
    }

    protected val formattedSize: String
        get() = ConvertUtils.formatSize(totalSize)

    override val channel: NotificationChannelModel = NotificationChannelModel.APPLICATIONS
    override val permissionFlow: PermissionFlowEnum? = PermissionFlowEnum.NOTIFICATIONS_WITH_USAGE_ACCESS

    override val isAvailable: Boolean
        get() {
            return true
        }

    /**
     * The enabled check runs first, so a disabled notification never queries permissions or apps.
     */
    override fun shouldShow(): Boolean {
        if (!isEnabled) return false

        if (!AppUsageUtil.checkUsageStatsPermission()) {
            DebugLog.d("UnusedAppsWarningNotification.isQualified() no access to app usage stats, disabling notification")
            // Switching the notification off makes the next call return at the enabled check.
            isEnabled = false
            return false
        }
        val apps = getApps()
        unusedCount = apps.size
        totalSize = calculateTotalSize(apps)
        DebugLog.d("UnusedAppsWarningNotification.isQualified() unused apps=$unusedCount")
        // For example, when minCount is 3 and getApps returns 2 apps, this returns false unless
        // DebugPrefUtil.isAdsEnabled is set.
        return DebugPrefUtil.isAdsEnabled || unusedCount >= minCount
    }

    protected abstract val minCount: Int

    /**
     * Builds a ScanResponse over the shared scanner and asks it for the size of the given
     * packages.
     */
    private fun calculateTotalSize(apps: List<AppItem>): Long {
        val scanResponse = ScanResponse(scanner)
        return scanResponse.getSizeOfPackages(apps.map { it.packageName })
    }

    protected val appUsageService: AppUsageService
        get() {
            return appUsageServiceLazy.value
        }

    companion object {
        @JvmStatic
        fun isUsageAccessGranted(): Boolean {
            return AppUsageUtil.checkUsageStatsPermission()
        }
    }
}
