/*
 * Defines a scheduled notification about files in the downloads group, built on
 * BaseStorageGroupNotification, which supplies selectedCount and formattedTotalSize. It names its
 * scanner group and a count threshold. It builds plural-aware title and description text from
 * those inherited figures each time they are read. A tap opens the collection filter screen at the
 * downloads entry.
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
import com.avast.android.cleanercore.scanner.group.impl.DownloadsGroup

class DownloadsNotification : BaseStorageGroupNotification() {
    /**
     * Kept distinct from the other notifications here, which use 10, 22 and 24.
     */
    override val categoryId: Int = 19

    override val channel: NotificationChannelModel = NotificationChannelModel.OTHER_FILES

    override val settingsTitle: Int
        get() = R.string.notification_downloads_setting_title

    override val settingsSubtitle: Int
        get() = R.string.notification_downloads_setting_description

    override val trackingId: String
        get() = "downloads"

    override val notificationKey: String
        get() = "downloads_notification"

    /**
     * A getter rather than a stored value, so each read uses the current selectedCount. The count
     * both chooses the plural form and fills the placeholder: in English, 1 picks the singular
     * text and 7 the plural one.
     */
    override val title: String
        get() {
            return appContext.resources.getQuantityString(
                R.plurals.notification_downloads_title,
                selectedCount,
                selectedCount,
            )
        }

    /**
     * The count still chooses the plural form, but the placeholder is filled with
     * formattedTotalSize instead of the count.
     */
    override val description: String
        get() {
            return appContext.resources.getQuantityString(
                R.plurals.notification_downloads_description,
                selectedCount,
                formattedTotalSize,
            )
        }

    override var isEnabled: Boolean
        get() = appSettings.isDownloadsNotificationEnabled()
        set(value) = appSettings.setDownloadsNotification(value)

    /**
     * Only a COUNT threshold of 4 here; the large-file and large-video notifications add a
     * SINGLE_SIZE threshold as well.
     */
    override val thresholds: Set<Threshold> = setOf(
        Threshold(ThresholdType.COUNT, 4),
    )

    override val groupClass: Class<*> = DownloadsGroup::class.java

    /**
     * The route carries FilterEntryPoint.DOWNLOADS and a bundle with SHOW_ADS set to true, and
     * RecreateWith.Dashboard rebuilds the back stack with the dashboard under the opened screen.
     */
    override fun onClick(intent: Intent) {
        val collectionFilterScreenState = CollectionFilterRoute(
            FilterEntryPoint.DOWNLOADS,
            bundleOf("SHOW_ADS" to true),
        )
        MainActivityNavigator.openCollectionFilter(
            context = appContext,
            route = collectionFilterScreenState,
            behavior = BackstackBehavior.RecreateWith.Dashboard,
        )
    }
}
