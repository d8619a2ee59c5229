/*
 * Holds the app-wide list of scheduled notifications and the injected set of schedulers, and
 * switches the schedulers together. The list is built once, on first use, from every category's
 * notifications plus a WhatsNewNotification. Each getSortedNotifications call returns a newly
 * sorted list in ValueComparator order. Enabling or disabling persists the flag, reports it as a
 * Firebase property, and then starts or stops every scheduler.
 */
package com.avast.android.cleaner.notifications.scheduler

import com.avast.android.cleaner.notifications.notification.scheduled.ScheduledNotification
import com.avast.android.cleaner.notifications.notification.scheduled.ScheduledNotificationCategory
import com.avast.android.cleaner.notifications.notification.scheduled.other.WhatsNewNotification
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.tracking.firebase.FirebaseManager
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

@SingleIn(AppScope::class)
@Inject
class ScheduledNotificationUtil(private val settings: AppSettingsService,
                                private val schedulers: Set<@JvmSuppressWildcards NotificationScheduler>,
                                private val firebaseManager: FirebaseManager) {
  /**
   * Built only on first access, then reused by this single app-scoped instance.
   */
  private val notifications by lazy { createNotifications() }

  private fun createNotifications(): List<ScheduledNotification> {
    val notificationList = ScheduledNotificationCategory.getAll().flatMap { it.notifications }.toMutableList()
    notificationList.add(WhatsNewNotification())
    return notificationList
  }

  private fun startAll() {
    schedulers.forEach { it.start() }
  }

  private fun stopAll() {
    schedulers.forEach { it.stop() }
  }

  fun isNotificationsEnabled(): Boolean {
    return settings.isScheduledNotificationsEnabled()
  }

  fun isEnabled(): Boolean = isNotificationsEnabled()

  /**
   * Plans the runs of all schedulers when scheduled notifications are on, and cancels them when
   * they are off.
   */
  fun scheduleNotifications() {
    if (isNotificationsEnabled()) {
      refreshAll()
    } else {
      stopAll()
    }
  }

  fun refreshAll() {
    schedulers.forEach { it.refresh() }
  }

  fun setEnabled(value: Boolean) {
    settings.setScheduledNotificationsEnabled(value)

    // The property is sent as 1 when enabled and 0 when disabled.
    firebaseManager.setFirebaseLongProperty("scheduled_notif_enabled", if (value) 1L else 0L)

    if (value) {
      startAll()
    } else {
      stopAll()
    }
  }

  fun getSortedNotifications(): List<ScheduledNotification> {
    return notifications.sortedWith(ValueComparator())
  }
}
