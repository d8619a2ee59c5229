/*
 * Defines the screenshots notification on top of the storage-group base class, using
 * ScreenshotsGroup and a single count threshold. The title counts selectedCount screenshots, and
 * the description shows formattedTotalSize; both values come from the base class. It is switched
 * on and off by one app setting, and a tap opens the screenshots filter screen with the dashboard
 * rebuilt beneath it.
 */
package com.avast.android.cleaner.notifications.notification.scheduled.photos

import android.content.Intent
import androidx.core.os.bundleOf
import com.avast.android.cleaner.listAndGrid.fragments.CollectionFilterRoute
import com.avast.android.cleaner.listAndGrid.fragments.FilterEntryPoint
import com.avast.android.cleaner.main.BackstackBehavior
import com.avast.android.cleaner.main.MainActivityNavigator
import com.avast.android.cleaner.notifications.channel.NotificationChannelModel
import com.avast.android.cleaner.notifications.notification.scheduled.BaseStorageGroupNotification
import com.avast.android.cleanercore.scanner.group.impl.adviser.ScreenshotsGroup

class ScreenshotsNotification : BaseStorageGroupNotification() {

    override val channel: NotificationChannelModel = NotificationChannelModel.PHOTOS
    /**
     * Backed only by the screenshots setting; the principal notification switch is not checked
     * here.
     */
    override var isEnabled: Boolean
        get() = appSettings.isScreenshotsNotificationEnabled
        set(value) {
            appSettings.setScreenshotsNotification(value)
        }
    override val settingsTitle: Int = TITLE_RES
    override val categoryId: Int
        get() = NOTIFICATION_CATEGORY_ID
    override val trackingId: String
        get() = TAG
    override val notificationKey: String
        get() = ANALYTICS_KEY
    /**
     * A plain string with the formatted size inserted; there is no plural handling here, unlike
     * the title.
     */
    override val description: String
        get() = appContext.getString(
            com.avast.android.cleaner.translations.R.string.screenshots_notification_description,
            formattedTotalSize,
        )
    /**
     * selectedCount is given twice, once to choose the plural form and once as the displayed
     * number.
     */
    override val title: String
        get() =
            appContext.resources.getQuantityString(
                com.avast.android.cleaner.translations.R.plurals.screenshots_notification_title,
                selectedCount,
                selectedCount,
            )

    override val settingsSubtitle: Int = DESCRIPTION_RES
    /**
     * One count threshold of 2 for the base class, converted to Long.
     */
    override val thresholds: Set<Threshold> = setOf(Threshold(ThresholdType.COUNT, THRESHOLD_IMAGE_COUNT.toLong()))
    override val groupClass: Class<*> = ScreenshotsGroup::class.java

    override fun onClick(intent: Intent) {
        // Only the ads flag is passed; FilterEntryPoint.SCREENSHOTS chooses the listing.
        val args = bundleOf("SHOW_ADS" to true)
        MainActivityNavigator.navigate(
            appContext,
            CollectionFilterRoute(FilterEntryPoint.SCREENSHOTS, args),
            BackstackBehavior.RecreateWith.Dashboard,
        )
    }


    companion object {
        private const val THRESHOLD_IMAGE_COUNT = 2
        private val TITLE_RES = com.avast.android.cleaner.translations.R.string.notification_screenshots_title
        private val DESCRIPTION_RES = com.avast.android.cleaner.translations.R.string.notification_screenshots_description
        private val NOTIFICATION_CATEGORY_ID = 20

        private const val TAG = "screenshots"

        private const val ANALYTICS_KEY = "screenshots_notification"
    }
}
