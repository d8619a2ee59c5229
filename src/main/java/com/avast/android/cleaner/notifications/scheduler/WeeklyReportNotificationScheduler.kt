/*
 * Schedules the weekly report notification worker, deriving each next run from the stored weekly
 * frequency. Run timestamps are persisted in AppSettingsService through lastRunTime. Scheduling is
 * allowed only when setup and onboarding are complete, scheduled notifications are enabled and the
 * frequency is not NEVER. Setting a new frequency saves its id and immediately calls start() so
 * the schedule follows the change.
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

@ContributesIntoSet(AppScope::class)
@Inject
@SingleIn(AppScope::class)
class WeeklyReportNotificationScheduler(private val context: Context,
                                        private val settings: AppSettingsService,
                                        private val appInfo: AppInfo,
                                        private val scheduledNotificationUtilProvider: Lazy<ScheduledNotificationUtil>) : NotificationScheduler() {
  /**
   * Resolved only on first use. ScheduledNotificationUtil is itself built from the set of
   * schedulers that this class is contributed into.
   */
  private val scheduledNotificationUtil get() = scheduledNotificationUtilProvider.value
  override val jobTag = "WeeklyReportCheckJob"
  override val workerClass = WeeklyReportNotificationWorker::class.java

  override fun getContext() = context

  /**
   * Reads and writes the stored next weekly report notification timestamp rather than a separate
   * last-run value.
   */
  override var lastRunTime: Long
    get() {
      return settings.getNextWeeklyReportNotificationTimestamp()
    }
    set(value) {
      settings.setNextWeeklyReportNotificationTimestamp(value)
    }

  override fun isSchedulingAllowed(): Boolean {
    return DebugPrefUtil.isSetupCompleted && scheduledNotificationUtil.isNotificationsEnabled() && weeklyFrequency != WeeklyNotificationFrequency.NEVER && settings.isOnboardingFinished()
  }

  var weeklyFrequency: WeeklyNotificationFrequency
    get() {
      val defaultValue = ReportNotificationType.WEEKLY_REPORT.defaultDayOfWeek
      // A stored id that matches no WeeklyNotificationFrequency falls back to the weekly report's
      // default day-of-week value.
      return WeeklyNotificationFrequency.findById(settings.getWeeklyReportNotificationFrequency(defaultValue.id)) ?: defaultValue
    }
    set(value) {
      settings.setWeeklyReportNotificationFrequency(value.id)
      start()
    }

  override fun getNextRunTime(): Long? {
    // A system app with DebugPrefUtil.isAdsShown set uses the frequency's shortened timestamp
    // instead of the regular weekly-report computation.
    return if (appInfo.isSystemApp() && DebugPrefUtil.isAdsShown) {
      weeklyFrequency.getNextRunTimestampShortened()
    } else {
      weeklyFrequency.getNextRunTimestamp(ReportNotificationType.WEEKLY_REPORT)
    }
  }
}
