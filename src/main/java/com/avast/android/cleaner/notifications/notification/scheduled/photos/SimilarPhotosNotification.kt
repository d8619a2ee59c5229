/*
 * Decides whether to show a notification about similar photos added since the previous check, and
 * opens the similar-photos filter screen when it is tapped. shouldShow gets the photo analyzer
 * from the dependency component. It sums the photos in the duplicate sets newer than the stored
 * check time into duplicateCount, then moves that time to now. The title reads duplicateCount, so
 * its number is only meaningful after shouldShow has run.
 */
package com.avast.android.cleaner.notifications.notification.scheduled.photos

import android.content.Intent
import androidx.core.os.bundleOf
import com.avast.android.cleaner.listAndGrid.fragments.CollectionFilterRoute
import com.avast.android.cleaner.listAndGrid.fragments.FilterEntryPoint
import com.avast.android.cleaner.main.BackstackBehavior
import com.avast.android.cleaner.main.MainActivityNavigator
import com.avast.android.cleaner.notifications.channel.NotificationChannelModel
import com.avast.android.cleaner.notifications.notification.scheduled.BaseScheduledNotification
import com.avast.android.cleaner.photoCleanup.di.PhotoAnalyzerEntryPoint
import com.avast.android.cleaner.util.DebugPrefUtil
import eu.inmite.android.fw.DebugLog
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

class SimilarPhotosNotification : BaseScheduledNotification() {

    override val channel: NotificationChannelModel = NotificationChannelModel.PHOTOS
    /**
     * Reads true only when both the similar-photos switch and the principal switch are on; the
     * setter writes just the first.
     */
    override var isEnabled: Boolean
        get() = appSettings.isDuplicatePhotosWarningEnabled && appSettings.isScheduledNotificationsEnabled
        set(value) = appSettings.setDuplicatePhotosWarning(value)
    override val settingsTitle: Int = TITLE_RES
    override val categoryId: Int
        get() = NOTIFICATION_CATEGORY_ID
    override val trackingId: String
        get() = TAG
    override val notificationKey: String
        get() = ANALYTICS_KEY
    /**
     * Built once when the object is created, not on each read, and takes no count; the title, by
     * contrast, re-reads duplicateCount every time.
     */
    override val description: String = appContext.getString(
        com.avast.android.cleaner.translations.R.string.photo_cleanup_notif_desc,
    )

    override val title: String
        get() = appContext.resources.getQuantityString(
            com.avast.android.cleaner.translations.R.plurals.photo_cleanup_notif_title,
            duplicateCount,
            duplicateCount,
        )

    override val settingsSubtitle: Int = DESCRIPTION_RES
    override val isAvailable: Boolean = false


    /**
     * Written only by shouldShow; it stays 0 until the first enabled check.
     */
    private var duplicateCount: Int = 0

    override fun onClick(intent: Intent) {
        val args = bundleOf("SHOW_ADS" to true)
        MainActivityNavigator.navigate(
            appContext,
            CollectionFilterRoute(FilterEntryPoint.SIMILAR_PHOTOS, args),
            BackstackBehavior.RecreateWith.Dashboard,
        )
    }

    override fun shouldShow(): Boolean {
        if (!isEnabled) {
            return false
        }
        val entryPointClass = PhotoAnalyzerEntryPoint::class
        EntryPoints.checkEntryPoint(entryPointClass.java)
        // A missing component makes error() throw IllegalStateException rather than return false.
        val component = ComponentHolder.findAppComponent(PhotoAnalyzerEntryPoint::class)
            ?: error("Component for ${PhotoAnalyzerEntryPoint::class.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?")
        val photoAnalyzerEntryPoint = component.injectionMap[entryPointClass] as PhotoAnalyzerEntryPoint
        val duplicates = photoAnalyzerEntryPoint.getDuplicatesHelper().queryDuplicatesSets()

        // Only sets whose time is strictly after the last check are counted, and each adds all of
        // its photos. For example, two newer sets of 3 and 2 give 5, while a set stamped exactly
        // at the old time adds nothing.
        duplicateCount = duplicates.filter { it.time > appSettings.duplicatePhotosNotif }
            .sumBy { it.photos.size }

        DebugLog.d("SimilarPhotosNotification.isQualified() new duplicate photos $duplicateCount")
        // Written after the filter has used the old value, and on every enabled check whether the
        // notification is shown or not.
        appSettings.duplicatePhotosNotif =
            System.currentTimeMillis()

        // When the debug ads flag is set this is always true. Otherwise 1 photo gives false and 2
        // gives true against LIMIT.
        return DebugPrefUtil.isAdsEnabled || duplicateCount >= LIMIT
    }

    companion object {
        /**
         * Inclusive minimum for duplicateCount in shouldShow.
         */
        private const val LIMIT = 2
        private val TITLE_RES = com.avast.android.cleaner.translations.R.string.notification_similar_photos_title
        private val DESCRIPTION_RES = com.avast.android.cleaner.translations.R.string.notification_similar_photos_description
        private val NOTIFICATION_CATEGORY_ID = 16

        private const val TAG = "similar-photos"

        private const val ANALYTICS_KEY = "similar_photos_notification"
    }
}
