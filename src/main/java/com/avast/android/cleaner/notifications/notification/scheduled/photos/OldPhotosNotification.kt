/*
 * Defines the old-photos notification on top of the storage-group base class. It names
 * OldImagesGroup as the group to inspect and sets a single count threshold, and the base class
 * supplies the selectedCount that the title and description use. Its on/off state lives in a
 * single app setting, and a tap opens the old-photos filter screen with the dashboard rebuilt
 * beneath it.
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
import com.avast.android.cleanercore.adviser.groups.OldImagesGroup

class OldPhotosNotification : BaseStorageGroupNotification() {

    override val channel: NotificationChannelModel = NotificationChannelModel.PHOTOS
    /**
     * Backed only by the old-image setting; the principal notification switch plays no part in
     * this getter.
     */
    override var isEnabled: Boolean
        get() = appSettings.isOldPhotosNotificationEnabled
        set(value) {
            appSettings.setOldPhotosNotification(value)
        }
    override val settingsTitle: Int = TITLE_RES
    override val categoryId: Int
        get() = NOTIFICATION_CATEGORY_ID
    override val trackingId: String
        get() = TAG
    override val notificationKey: String
        get() = ANALYTICS_KEY
    /**
     * The count only selects the plural form; no number is formatted into this string.
     */
    override val description: String
        get() = appContext.resources.getQuantityString(
            com.avast.android.cleaner.translations.R.plurals.photos_old_notification_description,
            selectedCount,
        )
    /**
     * selectedCount both picks the plural form and fills in the number, so 1 and 5 give
     * differently worded titles that each show their count.
     */
    override val title: String
        get() =
            appContext.resources.getQuantityString(
                com.avast.android.cleaner.translations.R.plurals.photos_old_notification_title,
                selectedCount,
                selectedCount,
            )

    override val settingsSubtitle: Int = DESCRIPTION_RES
    /**
     * One count threshold of 2, handed to the base class as a Long.
     */
    override val thresholds: Set<Threshold> =
        setOf(Threshold(ThresholdType.COUNT, THRESHOLD_IMAGE_COUNT.toLong()))
    override val groupClass = OldImagesGroup::class.java

    override fun onClick(intent: Intent) {
        // Only the ads flag is passed; the screen's filter comes from FilterEntryPoint.OLD_PHOTOS.
        val args = bundleOf("SHOW_ADS" to true)

        MainActivityNavigator.navigate(
            appContext,
            CollectionFilterRoute(FilterEntryPoint.OLD_PHOTOS, args),
            BackstackBehavior.RecreateWith.Dashboard,
        )
    }

    companion object {
        private const val THRESHOLD_IMAGE_COUNT = 2
        private val TITLE_RES = com.avast.android.cleaner.translations.R.string.notification_old_photos_title
        private val DESCRIPTION_RES = com.avast.android.cleaner.translations.R.string.notification_old_photos_description
        private val NOTIFICATION_CATEGORY_ID = 21

        private const val TAG = "old-photos"

        private const val ANALYTICS_KEY = "photos_old_notification"
    }
}
