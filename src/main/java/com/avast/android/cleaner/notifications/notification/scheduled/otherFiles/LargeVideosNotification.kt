/*
 * Defines a scheduled notification about large videos, tied to the VideoGroup scanner group
 * through BaseStorageGroupNotification. That base class provides selectedCount and
 * formattedTotalSize. The title and description are plural strings rebuilt from those values on
 * every read. Thresholds combine a count and a single-item size limit. A tap opens the collection
 * filter at the large-videos entry, recreating the dashboard beneath it.
 */
package com.avast.android.cleaner.notifications.notification.scheduled.otherFiles

import android.content.Intent
import androidx.core.os.bundleOf
import com.avast.android.cleaner.listAndGrid.fragments.CollectionFilterRoute
import com.avast.android.cleaner.listAndGrid.fragments.FilterEntryPoint
import com.avast.android.cleaner.main.BackstackBehavior
import com.avast.android.cleaner.main.MainActivityNavigator
import com.avast.android.cleaner.notifications.channel.NotificationChannelModel
import com.avast.android.cleaner.notifications.notification.scheduled.BaseStorageGroupNotification
import com.avast.android.cleaner.translations.R
import com.avast.android.cleanercore.scanner.group.impl.VideoGroup

class LargeVideosNotification : BaseStorageGroupNotification() {
    /**
     * Distinct from the ids of the other notifications here (10, 19, 24).
     */
    override val categoryId: Int = 22

    override val channel: NotificationChannelModel = NotificationChannelModel.OTHER_FILES

    override val settingsTitle: Int
        get() = R.string.notification_large_videos_setting_title

    override val settingsSubtitle: Int
        get() = R.string.notification_large_videos_setting_description

    override val trackingId: String
        get() = "large-video"

    override val notificationKey: String
        get() = "large_video_notification"

    /**
     * A getter, so it reflects selectedCount at the moment of reading; the count picks the plural
     * form and is also the formatted number, e.g. 1 gives the singular wording.
     */
    override val title: String
        get() {
            return appContext.resources.getQuantityString(
                R.plurals.notification_large_videos_title,
                selectedCount,
                selectedCount,
            )
        }

    /**
     * Plural form still follows selectedCount, while the placeholder shows formattedTotalSize
     * instead of the count.
     */
    override val description: String
        get() {
            return appContext.resources.getQuantityString(
                R.plurals.notification_large_videos_description,
                selectedCount,
                formattedTotalSize,
            )
        }

    override var isEnabled: Boolean
        get() = appSettings.isLargeVideosNotificationEnabled()
        set(value) = appSettings.setLargeVideosNotification(value)

    /**
     * Same pair as the large-files notification: COUNT of 4 and SINGLE_SIZE of 50_000_000L, one
     * entry per type.
     */
    override val thresholds: Set<Threshold> = setOf(
        Threshold(ThresholdType.COUNT, 4),
        Threshold(ThresholdType.SINGLE_SIZE, 50_000_000L),
    )

    /**
     * The group is VideoGroup as a whole, while the click target below is the LARGE_VIDEOS filter
     * entry.
     */
    override val groupClass: Class<*> = VideoGroup::class.java

    /**
     * Builds the route with FilterEntryPoint.LARGE_VIDEOS and SHOW_ADS set to true, then navigates
     * with the dashboard recreated as the screen behind it.
     */
    override fun onClick(intent: Intent) {
        val collectionFilterScreenState = CollectionFilterRoute(
            FilterEntryPoint.LARGE_VIDEOS,
            bundleOf("SHOW_ADS" to true),
        )
        MainActivityNavigator.openCollectionFilter(
            context = appContext,
            route = collectionFilterScreenState,
            behavior = BackstackBehavior.RecreateWith.Dashboard,
        )
    }
}
