/*
 * Schedules the weekly new-installs check. It stores its timestamp and frequency in
 * AppSettingsService and works out the next run from the chosen frequency. It hands
 * NewInstallsNotificationWorker as the work to enqueue under the NewInstallsCheckJob tag.
 * Scheduling needs notifications enabled, a frequency other than NEVER, and finished onboarding.
 * Changing the frequency stores the new value and reschedules at once.
 */
package com.avast.android.cleaner.notifications.scheduler

import android.content.Context
import androidx.work.ListenableWorker
import com.avast.android.cleaner.appInfo.AppInfo
import com.avast.android.cleaner.notifications.frequency.ReportNotificationType
import com.avast.android.cleaner.notifications.frequency.WeeklyNotificationFrequency
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.util.DebugPrefUtil
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.SingleIn
import dev.zacsweers.metro.internal.DoubleCheck
import dev.zacsweers.metro.internal.Factory
import dev.zacsweers.metro.internal.MetroContribution

/**
 * One shared instance per AppScope, which is also added to the AppScope multibound set.
 */
@Inject
@SingleIn(AppScope::class)
@ContributesIntoSet(AppScope::class)
public class NewInstallsNotificationScheduler(
  override val context: Context,
  private val settings: AppSettingsService,
  private val appInfo: AppInfo,
  private val scheduledNotificationUtilProvider: Lazy<ScheduledNotificationUtil>,
) : NotificationScheduler() {
  /**
   * Reads the same setting that setLastRunTime writes, so a stored timestamp is read back
   * unchanged.
   */
  override val lastRunTime: Long
    get() = settings.getNextNewInstallsNotificationTimestamp()

  override val jobTag: String
    get() = "NewInstallsCheckJob"

  override fun setLastRunTime(timestamp: Long) {
    settings.setNextNewInstallsNotificationTimestamp(timestamp)
  }

  private val workerClass: Class<out NewInstallsNotificationWorker>
    get() = NewInstallsNotificationWorker::class.java

  public override val nextRunTime: Long?
    get() = if (appInfo.isSystemApp && DebugPrefUtil.isAdsShown) {
      getWeeklyNotificationFrequency().nextRunTimestampShortened
    } else {
      getWeeklyNotificationFrequency().getNextRunTimestamp(ReportNotificationType.NEW_INSTALLS)
    }

  public override val workerToEnqueue: Class<out ListenableWorker>
    get() = workerClass

  /**
   * The Lazy is resolved on first read, not when the scheduler is built.
   */
  private val scheduledNotificationUtil: ScheduledNotificationUtil
    get() = scheduledNotificationUtilProvider.value

  /**
   * All three conditions must hold. The && chain stops at the first false, so frequency and
   * onboarding are not read when notifications are off.
   */
  override val shouldSchedule: Boolean
    get() = (scheduledNotificationUtil.isNotificationsEnabled
        && getWeeklyNotificationFrequency() !== WeeklyNotificationFrequency.NEVER
        && settings.isOnboardingFinished())

  public fun getWeeklyNotificationFrequency(): WeeklyNotificationFrequency {
    val defaultValue: WeeklyNotificationFrequency =
        ReportNotificationType.NEW_INSTALLS.defaultDayOfWeek
    // A stored id that matches no frequency makes findById return null, so the NEW_INSTALLS
    // default is returned instead.
    return (WeeklyNotificationFrequency.Companion.findById(
        settings.getNewInstallsNotificationFrequency(defaultValue.id)) ?: defaultValue)
  }

  public fun setWeeklyNotificationFrequency(value: WeeklyNotificationFrequency): Unit {
    settings.setNewInstallsNotificationFrequency(value.id)
    // Runs after the write, so anything reschedule reads from settings already sees the new
    // frequency.
    reschedule()
  }

  @MetroContribution(scope = AppScope::class)
  @Deprecated(message = "Generated code, not for direct use.")
  public interface MetroContributionToAppScope {
    @Deprecated(message = "Generated code, not for direct use.")
    public abstract class BindsMirror
  }

  @Deprecated(message = "Generated code, not for direct use.")
  public class MetroFactory private constructor(
    private val contextProvider: Provider<Context>,
    private val settingsProvider: Provider<AppSettingsService>,
    private val appInfoProvider: Provider<AppInfo>,
    private val scheduledNotificationUtilProvider: Provider<ScheduledNotificationUtil>,
  ) : Factory<NewInstallsNotificationScheduler> {
    /**
     * Each call reads every provider anew and wraps the ScheduledNotificationUtil provider in
     * DoubleCheck.lazy. That dependency stays unresolved until the scheduler first needs it.
     */
    public override operator fun invoke(): NewInstallsNotificationScheduler = newInstance(contextProvider(), settingsProvider(), appInfoProvider(),
        DoubleCheck.lazy(scheduledNotificationUtilProvider))

    public companion object {
      public fun createFactory(
        context: Provider<Context>,
        settings: Provider<AppSettingsService>,
        appInfo: Provider<AppInfo>,
        scheduledNotificationUtilProvider: Provider<ScheduledNotificationUtil>,
      ): Factory<NewInstallsNotificationScheduler> = MetroFactory(context,
          settings, appInfo, scheduledNotificationUtilProvider)

      public fun newInstance(
        context: Context,
        settings: AppSettingsService,
        appInfo: AppInfo,
        scheduledNotificationUtilProvider: Lazy<ScheduledNotificationUtil>,
      ): NewInstallsNotificationScheduler = NewInstallsNotificationScheduler(context,
          settings, appInfo, scheduledNotificationUtilProvider)
    }
  }
}
