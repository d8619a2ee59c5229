/*
 * Schedules the weekly new-installs check. It stores its timestamp and frequency in
 * AppSettingsService and works out the next run from the chosen frequency. It hands
 * NewInstallsNotificationWorker as the work to enqueue under the NewInstallsCheckJob tag.
 * Scheduling needs notifications enabled, a frequency other than NEVER, and finished onboarding.
 * Changing the frequency stores the new value and reschedules at once.
 */
package com.avast.android.cleaner.notifications.scheduler

import android.content.Context
import com.avast.android.cleaner.appInfo.AppInfo
import com.avast.android.cleaner.notifications.frequency.ReportNotificationType
import com.avast.android.cleaner.notifications.frequency.WeeklyNotificationFrequency
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.util.DebugPrefUtil
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

@Inject
@SingleIn(AppScope::class)
@ContributesIntoSet(AppScope::class)
class NewInstallsNotificationScheduler(
  private val context: Context,
  private val settings: AppSettingsService,
  private val appInfo: AppInfo,
  private val scheduledNotificationUtilProvider: Lazy<ScheduledNotificationUtil>,
) : NotificationScheduler() {
  override var lastRunTime: Long
    get() = settings.getNextNewInstallsNotificationTimestamp()
    set(value) {
      settings.setNextNewInstallsNotificationTimestamp(value)
    }

  override val jobTag: String = "NewInstallsCheckJob"

  override val workerClass = NewInstallsNotificationWorker::class.java

  override fun getContext() = context

  override fun getNextRunTime(): Long? = if (appInfo.isSystemApp() && DebugPrefUtil.isAdsShown) {
    weeklyNotificationFrequency.getNextRunTimestampShortened()
  } else {
    weeklyNotificationFrequency.getNextRunTimestamp(ReportNotificationType.NEW_INSTALLS)
  }

  /**
   * The Lazy is resolved on first read, not when the scheduler is built.
   */
  private val scheduledNotificationUtil: ScheduledNotificationUtil
    get() = scheduledNotificationUtilProvider.value

  /**
   * All three conditions must hold. The && chain stops at the first false, so frequency and
   * onboarding are not read when notifications are off.
   */
  override fun isSchedulingAllowed(): Boolean = scheduledNotificationUtil.isNotificationsEnabled() &&
      weeklyNotificationFrequency !== WeeklyNotificationFrequency.NEVER &&
      settings.isOnboardingFinished()

  var weeklyNotificationFrequency: WeeklyNotificationFrequency
    get() {
      val defaultValue: WeeklyNotificationFrequency =
          ReportNotificationType.NEW_INSTALLS.defaultDayOfWeek
      // A stored id that matches no frequency makes findById return null, so the NEW_INSTALLS
      // default is returned instead.
      return WeeklyNotificationFrequency.findById(
          settings.getNewInstallsNotificationFrequency(defaultValue.id)) ?: defaultValue
    }
    set(value) {
      settings.setNewInstallsNotificationFrequency(value.id)
      // Runs after the write, so anything reschedule reads from settings already sees the new
      // frequency.
      reschedule()
    }
}
