/*
 * Groups the scheduled notifications into four fixed categories, each bound to a notification
 * channel model, an icon and an ordered list of freshly built notification objects. The title
 * resource is taken from the channel model, and equality and hashing depend only on that model. As
 * a result, two separately built instances of the same category compare equal even though their
 * notification lists are different objects. getAll builds new instances on every call, so the
 * Applications list re-checks usage access each time, and findByChannel searches that new list.
 */
package com.avast.android.cleaner.notifications.notification.scheduled

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.notifications.channel.NotificationChannelModel
import com.avast.android.cleaner.notifications.notification.scheduled.applications.BatteryDrainersNotification
import com.avast.android.cleaner.notifications.notification.scheduled.applications.BiggestAppNotification
import com.avast.android.cleaner.notifications.notification.scheduled.applications.DataConsumersNotification
import com.avast.android.cleaner.notifications.notification.scheduled.applications.LargeAppsNotification
import com.avast.android.cleaner.notifications.notification.scheduled.applications.LeastUsedAppNotification
import com.avast.android.cleaner.notifications.notification.scheduled.applications.UnusedAppsNotification
import com.avast.android.cleaner.notifications.notification.scheduled.applications.UnusedSystemAppsNotification
import com.avast.android.cleaner.notifications.notification.scheduled.junkCleaning.LowStorageNotification
import com.avast.android.cleaner.notifications.notification.scheduled.junkCleaning.UnnecessaryDataNotification
import com.avast.android.cleaner.notifications.notification.scheduled.otherFiles.CleaningTipsNotification
import com.avast.android.cleaner.notifications.notification.scheduled.otherFiles.DownloadsNotification
import com.avast.android.cleaner.notifications.notification.scheduled.otherFiles.LargeFilesNotification
import com.avast.android.cleaner.notifications.notification.scheduled.otherFiles.LargeVideosNotification
import com.avast.android.cleaner.notifications.notification.scheduled.photos.BadPhotosNotification
import com.avast.android.cleaner.notifications.notification.scheduled.photos.OldPhotosNotification
import com.avast.android.cleaner.notifications.notification.scheduled.photos.OptimizablePhotosNotification
import com.avast.android.cleaner.notifications.notification.scheduled.photos.ScreenshotsNotification
import com.avast.android.cleaner.notifications.notification.scheduled.photos.SimilarPhotosNotification
import com.avast.android.cleanercore.appusage.AppUsageUtil
import com.avast.android.ui.R

/**
 * The constructor is private and the class is sealed, so the only categories are the four nested
 * classes below, each passing its own channel model.
 */
sealed class ScheduledNotificationCategory private constructor(
    val channelModel: NotificationChannelModel,
    @DrawableRes val iconRes: Int,
    val notifications: List<BaseScheduledNotification>,
) {
    /**
     * Copied from the channel model once at construction, so it always matches the channel the
     * category belongs to.
     */
    @get:StringRes
    val titleRes: Int = channelModel.title

    class JunkCleaning : ScheduledNotificationCategory(
        channelModel = NotificationChannelModel.JUNK_CLEANING,
        iconRes = com.avast.android.cleaner.ui.R.drawable.ic_junk_cleaning,
        notifications = listOf(
            LowStorageNotification(),
            UnnecessaryDataNotification(),
        ),
    )

    /**
     * Usage access is queried separately for each of the three usage-based entries while the
     * category is being built. For example, with access off the list holds BatteryDrainers,
     * DataConsumers, LargeApps and BiggestApp in that order.
     */
    class Applications : ScheduledNotificationCategory(
        channelModel = NotificationChannelModel.APPLICATIONS,
        iconRes = R.drawable.ic_applications,
        // Usage based notifications are left out when usage access is not enabled
        notifications = listOfNotNull(
            UnusedAppsNotification().takeIf {
                /**
                 * Reads the application context from ProjectApp.instance, so building this
                 * category needs the application instance to be set up first.
                 */
                AppUsageUtil.isUsageAccessEnabled(ProjectApp.instance.applicationContext)
            },
            BatteryDrainersNotification(),
            DataConsumersNotification(),
            LargeAppsNotification(),
            UnusedSystemAppsNotification().takeIf {
                AppUsageUtil.isUsageAccessEnabled(ProjectApp.instance.applicationContext)
            },
            LeastUsedAppNotification().takeIf {
                AppUsageUtil.isUsageAccessEnabled(ProjectApp.instance.applicationContext)
            },
            BiggestAppNotification(),
        ),
    )

    /**
     * None of these entries can be null, so listOfNotNull keeps all five in the order written.
     */
    class Photos : ScheduledNotificationCategory(
        channelModel = NotificationChannelModel.PHOTOS,
        iconRes = R.drawable.ic_photos,
        notifications = listOfNotNull(
            OptimizablePhotosNotification(),
            SimilarPhotosNotification(),
            BadPhotosNotification(),
            ScreenshotsNotification(),
            OldPhotosNotification(),
        ),
    )

    class OtherFiles : ScheduledNotificationCategory(
        channelModel = NotificationChannelModel.OTHER_FILES,
        iconRes = R.drawable.ic_other_files,
        notifications = listOf(
            DownloadsNotification(),
            LargeFilesNotification(),
            LargeVideosNotification(),
            CleaningTipsNotification(),
        ),
    )

    /**
     * Compares the channel models by reference, so a category equals any other category built with
     * the same model object, whatever its notification list holds.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScheduledNotificationCategory) return false
        return channelModel === other.channelModel
    }

    /**
     * Hashes the same single field that equals compares, so equal categories always produce equal
     * hashes in sets and maps.
     */
    override fun hashCode(): Int {
        return channelModel.hashCode()
    }

    companion object {
        /**
         * Every call builds new category and notification objects, which means callers cannot rely
         * on getting the same instances back.
         */
        fun getAll(): List<ScheduledNotificationCategory> = listOf(
            JunkCleaning(),
            Applications(),
            Photos(),
            OtherFiles(),
        )

        /**
         * Returns null when the channel is not one of the four category channels, and matches by
         * reference just as equals does.
         */
        fun findByChannel(channel: NotificationChannelModel): ScheduledNotificationCategory? {
            return getAll().firstOrNull { it.channelModel === channel }
        }
    }
}
