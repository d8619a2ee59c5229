/*
 * Decides whether to show a notification about bad photos found since the previous check, and
 * opens the bad-photos filter screen when it is tapped. shouldShow is the gate. It stops early
 * when the feature is off, gets the photo analyzer from the dependency component, stores the new
 * bad-photo count in badPhotoCount and moves the stored check time to now. title and description
 * read badPhotoCount, so they only carry a real number after shouldShow has run; before that they
 * are built for zero.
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
import com.avast.android.cleanercore.adviser.advices.BadPhotosAdvice
import eu.inmite.android.fw.DebugLog
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

class BadPhotosNotification : BaseScheduledNotification() {

    override val channel: NotificationChannelModel = NotificationChannelModel.PHOTOS
    /**
     * Reads true only when both the bad-photo switch and the principal notification switch are on.
     * The setter writes just the first, so setting true can still read false.
     */
    override var isEnabled: Boolean
        get() = appSettings.isBadPhotosWarningEnabled && appSettings.isScheduledNotificationsEnabled
        set(value) = appSettings.setBadPhotosWarning(value)
    override val settingsTitle: Int = TITLE_RES
    override val categoryId: Int
        get() = NOTIFICATION_CATEGORY_ID
    override val trackingId: String
        get() = TAG
    override val notificationKey: String
        get() = ANALYTICS_KEY
    override val description: String
        get() = appContext.resources.getQuantityString(
            com.avast.android.cleaner.translations.R.plurals.optimize_bad_photos_notif_description,
            badPhotoCount,
        )
    /**
     * The count is passed twice, first to pick the plural form and then as the format argument, so
     * a count of 3 picks the form for 3 and shows 3.
     */
    override val title: String
        get() = appContext.resources.getQuantityString(
            com.avast.android.cleaner.translations.R.plurals.optimize_bad_photos_notif_title,
            badPhotoCount,
            badPhotoCount,
        )

    override val settingsSubtitle: Int = DESCRIPTION_RES
    override val isAvailable: Boolean = false


    /**
     * Written only by shouldShow and kept between calls; it stays 0 until the first enabled check.
     */
    private var badPhotoCount: Int = 0

    override fun onClick(intent: Intent) {
        // Arguments for the filter screen: the ads flag plus the advice class that the screen
        // receives under ADVICE_CLASS.
        val args = bundleOf(
            "SHOW_ADS" to true,
            "ADVICE_CLASS" to BadPhotosAdvice::class.java,
        )

        MainActivityNavigator.navigate(
            appContext,
            CollectionFilterRoute(FilterEntryPoint.BAD_PHOTOS, args),
            BackstackBehavior.RecreateWith.Dashboard,
        )
    }

    override fun shouldShow(): Boolean {
        if (!isEnabled) {
            return false
        }

        val entryPointClass = PhotoAnalyzerEntryPoint::class
        // The entry point is verified before the lookup. If no component is found, error() throws
        // IllegalStateException instead of returning false.
        EntryPoints.checkEntryPoint(entryPointClass.java)
        val component = ComponentHolder.findAppComponent(PhotoAnalyzerEntryPoint::class)
            ?: error("Component for ${PhotoAnalyzerEntryPoint::class.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?")
        val photoAnalyzerEntryPoint = component.injectionMap[entryPointClass] as PhotoAnalyzerEntryPoint
        // The previous check time is passed here before the next statement overwrites it, so these
        // two steps must stay in this order.
        badPhotoCount = photoAnalyzerEntryPoint.getPhotoAnalyzerDatabaseHelper().mediaDbItemDao.countItemsSince(appSettings.badPhotosNotifTime)
        DebugLog.d("BadPhotosNotification.isQualified() new bad photos $badPhotoCount")
        // Set on every enabled check, whether the notification ends up shown or not. The next call
        // then passes this moment to countItemsSince.
        appSettings.badPhotosNotifTime =
            System.currentTimeMillis()
        // When the debug ads flag is set this is always true. Otherwise 1 bad photo gives false
        // and 2 gives true against LIMIT.
        return DebugPrefUtil.isAdsEnabled || badPhotoCount >= LIMIT
    }

    companion object {
        /**
         * Inclusive minimum for badPhotoCount in shouldShow.
         */
        private const val LIMIT = 2
        private val TITLE_RES = com.avast.android.cleaner.translations.R.string.notification_bad_photos_title
        private val DESCRIPTION_RES = com.avast.android.cleaner.translations.R.string.notification_bad_photos_description
        private val NOTIFICATION_CATEGORY_ID = 14

        private const val TAG = "bad-photos"

        private const val ANALYTICS_KEY = "bad_photos_notification"
    }
}
