/*
 * Schedules the performance-tips check, which shows the best scheduled notification that is due.
 * The run time follows the chosen PerformanceTipsNotificationFrequency, stored in
 * AppSettingsService by its key; without a stored choice premium users get the premium default
 * and other users the free one. Changing the frequency stores it and reschedules at once.
 */
package com.avast.android.cleaner.notifications.scheduler

import android.content.Context
import com.avast.android.cleaner.appInfo.AppInfo
import com.avast.android.cleaner.notifications.frequency.PerformanceTipsNotificationFrequency
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import com.avast.android.cleaner.util.DebugPrefUtil
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

@Inject
@SingleIn(AppScope::class)
@ContributesIntoSet(AppScope::class)
class PerformanceTipsNotificationScheduler(
    private val context: Context,
    private val settings: AppSettingsService,
    private val appInfo: AppInfo,
    private val premiumServiceProvider: Lazy<PremiumService>,
    private val scheduledNotificationUtilProvider: Lazy<ScheduledNotificationUtil>,
) : NotificationScheduler() {

    override val jobTag = "PerformanceTipsCheckJob"

    override val workerClass = PerformanceTipsNotificationWorker::class.java

    override fun getContext() = context

    override var lastRunTime: Long
        get() = settings.getNextScheduledNotificationTime()
        set(value) {
            settings.setNextScheduledNotificationTime(value)
        }

    override fun isSchedulingAllowed(): Boolean =
        scheduledNotificationUtilProvider.value.isNotificationsEnabled() && settings.isOnboardingFinished()

    var frequency: PerformanceTipsNotificationFrequency
        get() {
            val defaultValue = if (premiumServiceProvider.value.isPremium()) {
                PerformanceTipsNotificationFrequency.getDefaultPremium()
            } else {
                PerformanceTipsNotificationFrequency.getDefaultFree()
            }
            return PerformanceTipsNotificationFrequency.findByKey(settings.getScheduledNotificationFrequency(defaultValue.key))
                ?: defaultValue
        }
        set(value) {
            settings.setScheduledNotificationFrequency(value.key)
            reschedule()
        }

    override fun getNextRunTime(): Long? = if (appInfo.isSystemApp() && DebugPrefUtil.isAdsShown) {
        frequency.nextRunTimestampShortened()
    } else {
        frequency.nextRunTimestamp()
    }
}
