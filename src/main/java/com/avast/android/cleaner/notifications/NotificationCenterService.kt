/*
 * The app's entry to its notifications. initialize sets up the channels and the notifications
 * library with a safeguard (the rate limit and the user's opt-out, configured through Shepherd),
 * show posts a TrackedNotification through that library and counts the notifications shown today,
 * and a tap on a notification is reported back here. Scheduled notifications are re-planned when
 * premium or the remote config changes.
 */
package com.avast.android.cleaner.notifications

import android.content.Context
import com.avast.android.cleaner.notifications.channel.NotificationChannelUtil
import com.avast.android.cleaner.notifications.notification.TrackedNotification
import com.avast.android.cleaner.notifications.scheduler.ScheduledNotificationUtil
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.tracking.DomainTracker
import com.avast.android.notifications.Notifications
import com.avast.android.notifications.api.NotificationsConfig
import com.avast.android.notifications.providers.shepherd2.Shepherd2NotificationsSafeguardConfigProvider
import com.avast.android.notifications.safeguard.Safeguard
import com.avast.android.notifications.safeguard.SafeguardConfig
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import eu.inmite.android.fw.DebugLog
import java.io.File
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@SingleIn(AppScope::class)
@Inject
class NotificationCenterService(
    private val context: Context,
    private val settings: AppSettingsService,
    private val notificationChannelUtil: NotificationChannelUtil,
    private val scheduledNotificationUtil: Lazy<ScheduledNotificationUtil>,
    private val domainTracker: DomainTracker,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val preferences by lazy { context.getSharedPreferences("notification_center", Context.MODE_PRIVATE) }

    /**
     * The notifications library's rate limit and opt-out; the user opts out of promotional
     * notifications by refusing product marketing.
     */
    val safeguard: Safeguard by lazy {
        Safeguard(
            SafeguardConfig(context, isOptedOut(), File(context.filesDir, "notifications_safeguard")),
            Shepherd2NotificationsSafeguardConfigProvider(),
        )
    }

    /**
     * How many notifications counted into the daily limit were shown today.
     */
    val shownTodayCount: Int
        get() = if (preferences.getString(KEY_SHOWN_DAY, null) == today()) preferences.getInt(KEY_SHOWN_COUNT, 0) else 0

    fun initialize() {
        DebugLog.d("NotificationCenterService.initialize()")
        notificationChannelUtil.setUpChannels()
        if (!Notifications.isInitialized()) {
            Notifications.initialize(
                NotificationsConfig(
                    context = context,
                    safeguardFilter = safeguard,
                    safeguardUpdater = safeguard,
                    tracker = domainTracker.getTracker(),
                )
            )
        }
    }

    fun updateScheduledNotifications() {
        scheduledNotificationUtil.value.refreshAll()
    }

    fun onShepherdConfigChanged() {
        updateScheduledNotifications()
    }

    fun refreshNotificationState() {
        safeguard.setOptOut(isOptedOut())
    }

    private fun isOptedOut() = settings.gdprProductMarketingConsent == false

    /**
     * Posts [notification]; with [countToDailyLimit] it counts into today's number of shown
     * notifications.
     */
    fun showNotification(notification: TrackedNotification, countToDailyLimit: Boolean = true) {
        DebugLog.d("NotificationCenterService.showNotification(${notification.trackingId})")
        if (!Notifications.isInitialized()) initialize()
        scope.launch {
            Notifications.eventManager.showNotification(
                notification.createTrackingNotification(),
                notification.notificationId,
                notification.notificationId,
                notification.tag,
            )
        }
        if (countToDailyLimit) {
            val count = shownTodayCount + 1
            preferences.edit().putString(KEY_SHOWN_DAY, today()).putInt(KEY_SHOWN_COUNT, count).apply()
        }
    }

    fun show(notification: TrackedNotification) = showNotification(notification)

    fun notify(notification: TrackedNotification, countToDailyLimit: Boolean) =
        showNotification(notification, countToDailyLimit)

    /**
     * Called when the user taps a notification: it is cancelled through the library, which
     * records the tap.
     */
    fun onNotificationClicked(categoryId: Int, notificationId: Int, tag: String?) {
        DebugLog.d("NotificationCenterService.onNotificationClicked($categoryId, $notificationId, $tag)")
        if (!Notifications.isInitialized()) return
        scope.launch {
            Notifications.eventManager.cancelNotification(notificationId, notificationId, tag)
        }
    }

    private fun today() = LocalDate.now().toString()

    private companion object {
        const val KEY_SHOWN_DAY = "shown_day"
        const val KEY_SHOWN_COUNT = "shown_count"
    }
}
