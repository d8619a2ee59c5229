/*
 * Configures the scheduled notification for unused system apps. It gives
 * BaseUnusedAppsNotification an app source that passes true to getUnusedApps, a minimum count of 1
 * and its own texts, and opens the UNUSED_SYSTEM_APPS filter when tapped. The texts read the
 * inherited getUnusedCount and getFormattedSize.
 */
package com.avast.android.cleaner.notifications.notification.scheduled.applications

import android.content.Intent
import androidx.core.os.bundleOf
import com.avast.android.cleaner.listAndGrid.fragments.CollectionFilterRoute
import com.avast.android.cleaner.listAndGrid.fragments.FilterEntryPoint
import com.avast.android.cleaner.main.BackstackBehavior
import com.avast.android.cleaner.main.MainActivityNavigator
import com.avast.android.cleaner.notifications.notification.scheduled.applications.BaseUnusedAppsNotification
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.util.TimeUtil
import com.avast.android.cleanercore.scanner.model.AppItem

internal class UnusedSystemAppsNotification : BaseUnusedAppsNotification() {
    companion object {}

    override val categoryId = 39
    override val trackingId: String = "unused-system-apps"
    /**
     * The plural form follows the unused count and the argument is the formatted total size; title
     * uses the count for both.
     */
    override val description: String
        get() = appContext.resources
            .getQuantityString(R.plurals.ᐟ, unusedCount, formattedSize)

    override val title: String
        get() = appContext.resources.getQuantityString(R.plurals.ᐡ, unusedCount, unusedCount)
    override val settingsTitle: Int = R.string.ᓘ
    override val settingsSubtitle: Int = R.string.ᓖ

    override val notificationKey: String = "unused_system_apps_notification"
    /**
     * Persisted through appSettings.
     */
    override var isEnabled: Boolean
        get() = appSettings.isUnusedSystemAppsNotificationEnabled
        set(value) {
            appSettings.setUnusedSystemAppsNotification(value)
        }

    override fun getApps(): List<AppItem> =
        appUsageService.getUnusedApps(TimeUtil.getUsageTimeRange(), true)

    /**
     * Lower than the 4 set by UnusedAppsNotification.
     */
    override val minCount: Int
        get() = 1

    /**
     * The extras carry only SHOW_ADS, the route is built again on each tap, and the incoming
     * intent is not read.
     */
    override fun onClick(intent: Intent) {
        val filterRoute = CollectionFilterRoute(
            filterEntryPoint = FilterEntryPoint.UNUSED_SYSTEM_APPS,
            bundle = bundleOf(
                "SHOW_ADS" to true,
            ),
        )
        MainActivityNavigator.openCollectionFilter(
            context = appContext,
            route = filterRoute,
            behavior = BackstackBehavior.RecreateWith.Dashboard
        )
    }
}
