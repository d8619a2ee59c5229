/*
 * Configures the scheduled notification for unused user apps. It gives BaseUnusedAppsNotification
 * an app source, a minimum count of 4 and its texts, and opens the UNUSED_7_DAYS filter when
 * tapped. The count and formatted size in the texts come from the inherited getUnusedCount and
 * getFormattedSize.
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

internal class UnusedAppsNotification : BaseUnusedAppsNotification() {
    companion object {}

    override val categoryId = 2

    /**
     * The inherited count picks the plural form; here the argument is the formatted size, while
     * title passes the count itself.
     */
    override val description: String
        get() = appContext.resources
            .getQuantityString(R.plurals.`יִ`, unusedCount, formattedSize)

    override val title: String
        get() = appContext.resources.getQuantityString(R.plurals.`יּ`, unusedCount, unusedCount)

    override val settingsTitle: Int = R.string.ᒺ
    override val settingsSubtitle: Int = R.string.ᒷ

    override val trackingId: String = "unused-apps-alerting"
    override val minCount: Int
        get() = 4

    override val notificationKey: String = "unused_apps_notification"
    /**
     * Stored through appSettings, so the value persists between runs.
     */
    override var isEnabled: Boolean
        get() = appSettings.isUnusedAppsNotificationEnabled
        set(value) {
            appSettings.setUnusedAppsNotification(value)
        }

    /**
     * The false argument is the only difference from the system-apps variant, which passes true
     * for the same usage time range.
     */
    override fun getApps(): List<AppItem> =
        appUsageService.getUnusedApps(TimeUtil.getUsageTimeRange(), false)

    override fun onClick(intent: Intent) {
        val filterRoute = CollectionFilterRoute(
            filterEntryPoint = FilterEntryPoint.UNUSED_7_DAYS,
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
