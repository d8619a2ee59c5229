/*
 * Decides whether to post a scheduled notification about apps with heavy data usage, and opens the
 * data-usage list when it is tapped. shouldShow checks the persisted enabled flag and usage-stats
 * access, then filters the scanner's AllApplications items and stores a count and a summed total
 * in fields. The title and description getters read those fields, so they show real numbers only
 * after shouldShow has run; before that both are 0.
 */
package com.avast.android.cleaner.notifications.notification.scheduled.applications

import android.content.Intent
import androidx.core.os.bundleOf
import com.avast.android.cleaner.di.entryPoints.NotificationsEntryPoint
import com.avast.android.cleaner.di.entryPoints.PremiumEntryPoint
import com.avast.android.cleaner.listAndGrid.fragments.CollectionFilterRoute
import com.avast.android.cleaner.listAndGrid.fragments.FilterEntryPoint
import com.avast.android.cleaner.main.BackstackBehavior
import com.avast.android.cleaner.main.MainActivityNavigator
import com.avast.android.cleaner.notifications.channel.NotificationChannelModel
import com.avast.android.cleaner.notifications.notification.scheduled.BaseScheduledNotification
import com.avast.android.cleaner.permissions.PermissionFlowEnum
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.util.DebugPrefUtil
import com.avast.android.cleanercore.appusage.AppUsageUtil
import com.avast.android.cleanercore.scanner.group.impl.AllApplications
import eu.inmite.android.fw.DebugLog
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints
import kotlin.math.roundToInt

internal class DataConsumersNotification : BaseScheduledNotification() {

    override val channel = NotificationChannelModel.APPLICATIONS
    override val settingsTitle = R.string.ب
    override val settingsSubtitle = R.string.צ
    override val trackingId: String = "data-impact"
    override val notificationKey: String = "data_consumer_notification"
    override val permissionFlow: PermissionFlowEnum
        get() = PermissionFlowEnum.NOTIFICATIONS_WITH_USAGE_ACCESS

    /**
     * Backed by appSettings, so a value written here persists across runs, and shouldShow checks
     * it first.
     */
    override var isEnabled: Boolean
        get() = appSettings.isDataConsumersNotificationEnabled
        set(value) {
            appSettings.setDataConsumersNotification(value)
        }
    override val categoryId = 43

    override val isAvailable: Boolean
        get() = true

    /**
     * Written only by shouldShow and read by title and description, where it picks the plural form
     * and fills the format arguments.
     */
    private var appCount: Int = 0
    private var totalSizeMb: Int = 0

    override val description: String
        get() = appContext.resources.getQuantityString(R.plurals.ﹶ, appCount, appCount)

    override val title: String
        get() = appContext.resources.getQuantityString(R.plurals.ﹺ, appCount, appCount, totalSizeMb)

    override fun shouldShow(): Boolean {
        if (!isEnabled) return false

        if (!AppUsageUtil.checkUsageStatsPermission()) {
            DebugLog.debug("DataConsumersNotification.isQualified() no access to app usage stats, disabling notification")
            // Turning the setting off makes later calls stop at the enabled check instead of
            // repeating the permission test, until something sets isEnabled again.
            isEnabled = false
            return false
        }

        val entryPointClass = NotificationsEntryPoint::class
        EntryPoints.checkEntryPoint(entryPointClass.java)
        // When no component is registered for NotificationsEntryPoint, error throws
        // IllegalStateException, so shouldShow throws rather than returning false.
        val component = ComponentHolder.findAppComponent(NotificationsEntryPoint::class)
            ?: error("Component for ${NotificationsEntryPoint::class.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?")
        val appInfoService = (component.injectionMap[entryPointClass] as NotificationsEntryPoint).getAppInfoService()

        // Keeps apps that are not stopped and whose data usage is at least
        // SIZE_LIMIT_FOR_DISPLAY bytes; getDataUsageBytes is queried once for each remaining app.
        val appsWithUnknownSize = scanner.getGroup(AllApplications::class.java).items
            .filterIsInstance<com.avast.android.cleanercore.scanner.model.AppItem>()
            .filter { it.isPackageInstalled.not() }
            .filter {
                appInfoService.getDataUsageBytes(it.packageName) >= SIZE_LIMIT_FOR_DISPLAY
            }

        appCount = appsWithUnknownSize.size

        // reduceOrNull yields null on an empty list, which falls back to 0; otherwise the
        // getDataUsageBytes values in MB are added and rounded, e.g. 1.4 and 2.3 give 3.7, stored as
        // 4.
        totalSizeMb =
            appsWithUnknownSize.map { appInfoService.getDataUsageBytes(it.packageName) / 1_000_000.0 }.reduceOrNull { acc, dataUsageMB ->
                acc + dataUsageMB
            }?.roundToInt() ?: 0

        // The debug ads flag forces a true result whatever the count. Otherwise at least 4
        // matching apps are needed, e.g. 3 apps return false even though appCount was already
        // updated.
        return DebugPrefUtil.isAdsEnabled || appsWithUnknownSize.size >= 4
    }

    override fun onClick(intent: Intent) {
        // Premium users always get boost_mode true. Others get it only when pro-for-free is
        // enabled, resolved through PremiumEntryPoint with the same lookup and error throw as in
        // shouldShow.
        val boostMode = if (!premiumService.isPremium()) {
            val entryPointClass = PremiumEntryPoint::class
            EntryPoints.checkEntryPoint(entryPointClass.java)
            val component = ComponentHolder.findAppComponent(PremiumEntryPoint::class)
                ?: error("Component for ${PremiumEntryPoint::class.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?")
            (component.injectionMap[entryPointClass] as PremiumEntryPoint).getProForFreeUtil().isEligible()
        } else {
            true
        }
        val filterRoute = CollectionFilterRoute(
            filterEntryPoint = FilterEntryPoint.DATA_USAGE_RUNNING,
            bundle = bundleOf(
                "SHOW_ADS" to true,
                "boost_mode" to boostMode,
                "should_preselect" to false,
            ),
        )
        MainActivityNavigator.openCollectionFilter(
            context = appContext,
            route = filterRoute,
            behavior = BackstackBehavior.RecreateWith.Dashboard
        )
    }

    companion object {
        private const val SIZE_LIMIT_FOR_DISPLAY = 20000000L // 20 MB
    }
}
