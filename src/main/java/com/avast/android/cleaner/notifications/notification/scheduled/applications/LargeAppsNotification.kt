/*
 * Decides whether to post a scheduled notification about apps holding large amounts of stored
 * data, and opens the large-apps list when it is tapped. shouldShow writes the count and total
 * size of qualifying apps into fields that the title and description getters read afterwards, so
 * it must run before those texts are built.
 */
package com.avast.android.cleaner.notifications.notification.scheduled.applications

import com.avast.android.cleanercore.scanner.model.AppItem
import android.content.Intent
import androidx.core.os.bundleOf
import com.avast.android.cleaner.listAndGrid.fragments.CollectionFilterRoute
import com.avast.android.cleaner.listAndGrid.fragments.FilterEntryPoint
import com.avast.android.cleaner.main.BackstackBehavior
import com.avast.android.cleaner.main.MainActivityNavigator
import com.avast.android.cleaner.notifications.channel.NotificationChannelModel
import com.avast.android.cleaner.notifications.notification.scheduled.BaseScheduledNotification
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleaner.util.DebugPrefUtil
import com.avast.android.cleanercore.scanner.group.impl.AllApplications

internal class LargeAppsNotification : BaseScheduledNotification() {

    override val channel = NotificationChannelModel.APPLICATIONS
    override val settingsTitle = R.string.ڒ
    override val settingsSubtitle = R.string.ڋ

    override val trackingId: String = "large-apps"
    override val notificationKey: String = "large_notification"

    override var isEnabled: Boolean
        get() = appSettings.isLargeAppsNotificationEnabled
        set(value) {
            appSettings.setLargeAppsNotification(value)
        }
    override val categoryId = 23

    override val isAvailable: Boolean
        get() = true

    private var appCount: Int = 0

    private var totalSize: Long = 0

    /**
     * The plural form follows appCount, while the only format argument is totalSize rendered by
     * ConvertUtils.formatSize.
     */
    override val description: String
        get() = appContext.resources
            .getQuantityString(R.plurals.ʴ, appCount, ConvertUtils.formatSize(totalSize))

    override val title: String
        get() = appContext.resources.getQuantityString(R.plurals.ˆ, appCount, appCount)

    override fun shouldShow(): Boolean {
        if (!isEnabled) return false

        // Each app is reduced to its storedDataSize, and only sizes of at least 50,000,000 bytes
        // are kept; e.g. 60M, 40M and 70M keep two entries totalling 130,000,000.
        val largeAppsWithHugeData = scanner.getGroup(AllApplications::class.java).getItems().filterIsInstance<AppItem>()
            .map { it.storedDataSize }
            .filter {
                it >= SIZE_LIMIT_FOR_DISPLAY
            }

        totalSize = largeAppsWithHugeData.sum()
        appCount = largeAppsWithHugeData.size

        // With that example's 2 entries this returns false unless the debug ads flag is set;
        // otherwise 4 or more large apps are required.
        return DebugPrefUtil.isAdsEnabled || largeAppsWithHugeData.size >= 4
    }

    /**
     * Only the SHOW_ADS extra is passed to the list panel, and the intent argument is not read.
     */
    override fun onClick(intent: Intent) {
        val filterRoute = CollectionFilterRoute(
            filterEntryPoint = FilterEntryPoint.LARGE_APPS,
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

    companion object {
        private const val SIZE_LIMIT_FOR_DISPLAY = 50000000L
    }
}
