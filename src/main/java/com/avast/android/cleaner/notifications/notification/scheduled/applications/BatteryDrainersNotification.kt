/*
 * Warns about apps whose battery usage percent meets a threshold. shouldShow takes items from the
 * scanner's AllApplications group, asks the app info service for each item's battery usage percent
 * and keeps the values at or above 3.0. It stores how many were kept and their rounded average,
 * and title and description read those fields, so they must be built after shouldShow. onClick
 * opens the battery usage filter screen, passing a boost flag that comes from premium status or
 * the pro-for-free setting.
 */
package com.avast.android.cleaner.notifications.notification.scheduled.applications

import android.content.Intent
import androidx.annotation.StringRes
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
import kotlin.math.roundToInt
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

class BatteryDrainersNotification : BaseScheduledNotification() {

    @get:StringRes
    override val settingsTitle = R.string.battery_drainers_title

    @get:StringRes
    override val settingsSubtitle = R.string.battery_drainers_description
    override val trackingId = "battery-impact"
    override val notificationKey: String = "battery_drainer_notification"
    override val permissionFlow: PermissionFlowEnum? = PermissionFlowEnum.NOTIFICATIONS_WITH_USAGE_ACCESS
    override val channel: NotificationChannelModel = NotificationChannelModel.APPLICATIONS

    override val categoryId: Int = 42

    override val isAvailable: Boolean
        get() {
            return true
        }

    /**
     * Reads and writes go straight to appSettings, so nothing is cached in this object.
     */
    override var isEnabled: Boolean
        get() = appSettings.isBatteryDrainersNotificationEnabled
        set(enabled) {
            appSettings.setBatteryDrainersNotification(enabled)
        }

    /**
     * Both stay at zero until shouldShow gets past its checks, and the text built from them shows
     * zero values before then.
     */
    private var lowBatteryAppCount = 0
    private var averageDrainPercent = 0

    override fun shouldShow(): Boolean {
        if (!isEnabled) return false

        if (!AppUsageUtil.checkUsageStatsPermission()) {
            DebugLog.d("BatteryDrainersNotification.isQualified() no access to app usage stats, disabling notification")
            // Turning the setting off makes later calls return at the first check.
            isEnabled = false
            return false
        }

        // The entry point is looked up on every call that gets this far, and error() throws when
        // no component is registered.
        val entryPointClass = NotificationsEntryPoint::class
        EntryPoints.checkEntryPoint(entryPointClass.java)
        val component = ComponentHolder.findAppComponent(NotificationsEntryPoint::class)
            ?: error("Component for ${NotificationsEntryPoint::class.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?")
        val appInfoService =
            (component.injectionMap[entryPointClass] as NotificationsEntryPoint).getAppInfoService()
        val apps = scanner.getGroup(AllApplications::class.java).items
            .filterIsInstance<com.avast.android.cleanercore.scanner.model.AppItem>()
            .filter { !it.isPackageInstalled }

        // For example, percents 2.5, 3.0, 4.0, 6.5 and 10.0 keep four values, since 3.0 counts as
        // inclusive. That gives a count of 4 and an average of 5.875, which rounds to 6.
        val drainPercents = apps
            .map { appInfoService.getBatteryUsagePercent(it.packageName) }
            .filter { it >= BATTERY_DRAIN_PERCENT_THRESHOLD }
        lowBatteryAppCount = drainPercents.size

        // The average of an empty list is NaN, which cannot be rounded
        averageDrainPercent = if (drainPercents.isEmpty()) 0 else drainPercents.average().roundToInt()

        // With the count of 4 from the example above, this returns true. A count of 3 passes only
        // when DebugPrefUtil.isAdsEnabled is set.
        return DebugPrefUtil.isAdsEnabled || lowBatteryAppCount >= MIN_LOW_BATTERY_APP_COUNT
    }

    /**
     * The count picks the plural form and is also the single format argument.
     */
    override val description: String
        get() = appContext.resources.getQuantityString(
            R.plurals.battery_drainers_notification_description,
            lowBatteryAppCount,
            lowBatteryAppCount,
        )

    /**
     * The count picks the plural form, and the count and average are passed as the two format
     * arguments in that order.
     */
    override val title: String
        get() = appContext.resources.getQuantityString(
            R.plurals.battery_drainers_notification_title,
            lowBatteryAppCount,
            lowBatteryAppCount,
            averageDrainPercent,
        )

    override fun onClick(intent: Intent) {
        // Because || short-circuits, the PremiumEntryPoint lookup runs only for users who are not
        // premium.
        val isBoostMode =
            premiumService.isPremium() || run {
                val entryPointClass = PremiumEntryPoint::class
                EntryPoints.checkEntryPoint(entryPointClass.java)
                val component = ComponentHolder.findAppComponent(PremiumEntryPoint::class)
                    ?: error("Component for ${PremiumEntryPoint::class.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?")
                (component.injectionMap[entryPointClass] as PremiumEntryPoint).getProForFreeUtil().isEligible()
            }
        // These string keys are read by the filter screen. Ads are always requested here and
        // preselection is always off.
        val arguments = bundleOf(
            "SHOW_ADS" to true, "boost_mode" to isBoostMode, "should_preselect" to false
        )
        // The back stack is rebuilt with the dashboard beneath the filter screen.
        MainActivityNavigator.openCollectionFilter(
            appContext,
            CollectionFilterRoute(FilterEntryPoint.BATTERY_USAGE_RUNNING, arguments),
            BackstackBehavior.RecreateWith.Dashboard,
        )
    }

    companion object {
        /**
         * Compared against each Double percent with >=, so a value of exactly 3.0 counts.
         */
        private const val BATTERY_DRAIN_PERCENT_THRESHOLD = 3.0
        private const val MIN_LOW_BATTERY_APP_COUNT = 4
    }
}
