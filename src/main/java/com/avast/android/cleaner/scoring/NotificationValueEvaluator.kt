/*
 * Keeps a persisted value for each scheduled notification, keyed by its tracking id and starting
 * at the notification's default value. Dismissals subtract 1 and clicks add 2; when a
 * single-notification update takes the value to -5 or below, the value returns to the default and
 * the notification is disabled.
 */
package com.avast.android.cleaner.scoring

import com.avast.android.cleaner.notifications.notification.scheduled.ScheduledNotification
import com.avast.android.cleaner.service.settings.AppSettingsService
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

@SingleIn(AppScope::class)
@Inject
class NotificationValueEvaluator(
    private val settings: AppSettingsService,
) {
    /**
     * SOURCE retention keeps this marker out of compiled classes, so nothing can read it at
     * runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class NotificationValue

    fun onDismissed(notification: ScheduledNotification) = applyDelta(notification, -1)

    fun onClicked(notification: ScheduledNotification) = applyDelta(notification, +2)

    fun applyBulkDelta(
        notifications: Map<String, Int>,
        delta: Int
    ) {
        // Writes value plus delta under each key without reading the stored value or applying the
        // -5 reset.
        notifications.forEach { (key, value) ->
            settings.setPersistedNotificationValue(key, value + delta)
        }
    }

    fun getScore(notification: ScheduledNotification): Int {
        val preferenceKey = getPreferenceKey(notification)
        return settings.getPersistedNotificationValue(preferenceKey, notification.defaultValue)
    }

    private fun applyDelta(notification: ScheduledNotification, delta: Int) {
        val newValue = getScore(notification) + delta
        val preferenceKey = getPreferenceKey(notification)

        settings.setPersistedNotificationValue(preferenceKey, newValue)

        resetIfExpired(notification, newValue)
    }

    private fun resetIfExpired(notification: ScheduledNotification, value: Int) {
        // The new value is already stored and is overwritten here; for example, with default 0,
        // five dismissals reach -5, which resets to 0 and disables.
        if (value <= -5) {
            resetToDefault(notification)
            notification.disable()
        }
    }

    private fun resetToDefault(notification: ScheduledNotification) {
        settings.setPersistedNotificationValue(getPreferenceKey(notification), notification.defaultValue)
    }

    private fun getPreferenceKey(notification: ScheduledNotification) = notification.trackingId
}
