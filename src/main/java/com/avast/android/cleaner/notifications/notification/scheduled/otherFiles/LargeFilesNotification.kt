/*
 * Defines a scheduled notification about large files, tied to the BigFilesGroup scanner group
 * through BaseStorageGroupNotification. That base class supplies selectedCount and
 * formattedTotalSize. Title and description are plural-aware strings rebuilt from those figures on
 * every read. The thresholds pair a count limit with a single-item size limit. A tap opens the
 * collection filter at the big-files entry with the dashboard rebuilt beneath it.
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
import com.avast.android.cleanercore.scanner.group.impl.BigFilesGroup

class LargeFilesNotification : BaseStorageGroupNotification() {
    /**
     * Kept distinct from the ids of the sibling notifications (10, 19, 22).
     */
    override val categoryId: Int = 24

    override val channel: NotificationChannelModel = NotificationChannelModel.OTHER_FILES

    override val settingsTitle: Int
        get() = R.string.notification_large_files_setting_title

    override val settingsSubtitle: Int
        get() = R.string.notification_large_files_setting_description

    override val trackingId: String
        get() = "big-files"

    override val notificationKey: String
        get() = "big_files_notification"

    /**
     * Evaluated on each read. selectedCount serves twice, as the plural selector and as the
     * formatted number, so 1 gives the singular wording and 5 the plural.
     */
    override val title: String
        get() {
            return appContext.resources.getQuantityString(
                R.plurals.notification_large_files_title,
                selectedCount,
                selectedCount,
            )
        }

    /**
     * Same plural selection by count, but the shown figure is formattedTotalSize, so count and
     * size can disagree in form, e.g. one file with a large total.
     */
    override val description: String
        get() {
            return appContext.resources.getQuantityString(
                R.plurals.notification_large_files_description,
                selectedCount,
                formattedTotalSize,
            )
        }

    override var isEnabled: Boolean
        get() = appSettings.isLargeFilesNotificationEnabled()
        set(value) = appSettings.setLargeFilesNotification(value)

    /**
     * Two thresholds of different types, a COUNT of 4 and a SINGLE_SIZE of 50_000_000L; the
     * downloads notification uses only the COUNT one.
     */
    override val thresholds: Set<Threshold> = setOf(
        Threshold(ThresholdType.COUNT, 4),
        Threshold(ThresholdType.SINGLE_SIZE, 50_000_000L),
    )

    override val groupClass: Class<*> = BigFilesGroup::class.java

    /**
     * The entry point BIG_FILES matches groupClass BigFilesGroup; changing one without the other
     * would open a screen for a different set of files than the notification counted.
     */
    override fun onClick(intent: Intent) {
        val collectionFilterScreenState = CollectionFilterRoute(
            FilterEntryPoint.BIG_FILES,
            bundleOf("SHOW_ADS" to true),
        )
        MainActivityNavigator.openCollectionFilter(
            context = appContext,
            route = collectionFilterScreenState,
            behavior = BackstackBehavior.RecreateWith.Dashboard,
        )
    }
}
