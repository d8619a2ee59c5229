/*
 * Debug preference screen that shows when each scheduled notification will next fire, and lets a
 * tester fire each one at once. Summaries are filled once while the screen is built and again each
 * time the update-summaries entry is tapped. They do not refresh by themselves after a runNow
 * call. Three action entries each call runNow on the matching injected scheduler. Every lookup
 * uses a key from string resources and is skipped when the XML has no such key.
 */
package com.avast.android.cleaner.debug.settings.notifications

import android.os.Bundle
import androidx.preference.Preference
import com.avast.android.cleaner.R
import com.avast.android.cleaner.debug.settings.base.BasePreferenceFragment
import com.avast.android.cleaner.notifications.scheduler.NewInstallsNotificationScheduler
import com.avast.android.cleaner.notifications.scheduler.PerformanceTipsNotificationScheduler
import com.avast.android.cleaner.notifications.scheduler.ScheduledNotificationUtil
import com.avast.android.cleaner.notifications.scheduler.WeeklyReportNotificationScheduler
import com.avast.android.cleaner.service.settings.AppSettingsService
import dev.zacsweers.metro.Inject
import java.text.DateFormat
import java.util.Date
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
class DebugSettingsNotificationSchedulesFragment : BasePreferenceFragment() {

    @Inject lateinit var performanceTipsNotificationScheduler: PerformanceTipsNotificationScheduler

    @Inject lateinit var weeklyReportNotificationScheduler: WeeklyReportNotificationScheduler

    @Inject lateinit var newInstallsNotificationScheduler: NewInstallsNotificationScheduler

    @Inject lateinit var scheduledNotificationUtil: ScheduledNotificationUtil

    /**
     * Holds the stored next-run timestamps, which are passed to Date, so they are milliseconds
     * since the epoch.
     */
    @Inject lateinit var settings: AppSettingsService

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.notificationSchedules)

        // This must come after addPreferencesFromResource. Before the XML is inflated,
        // findPreference returns null and every summary would be skipped.
        updateSummaries()
        preferenceScreen
            .findPreference<Preference>(getString(R.string.stringUpdateSummaries))
            ?.let { pref ->
                pref.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                    updateSummaries()
                    true
                }
            }
        preferenceScreen
            .findPreference<Preference>(getString(R.string.stringPerformanceTipsAction))
            ?.let { pref ->
                pref.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                    // Each click handler returns true so the click counts as handled.
                    performanceTipsNotificationScheduler.runNow()
                    true
                }
            }
        preferenceScreen
            .findPreference<Preference>(getString(R.string.stringWeeklyReportAction))
            ?.let { pref ->
                pref.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                    weeklyReportNotificationScheduler.runNow()
                    true
                }
            }
        preferenceScreen
            .findPreference<Preference>(getString(R.string.stringNewInstallsAction))
            ?.let { pref ->
                pref.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                    newInstallsNotificationScheduler.runNow()
                    true
                }
            }
    }

    /**
     * Pairs each summary preference's key resource with its stored timestamp and renders a text
     * for it. The notifications-enabled check comes first, so when notifications are off every
     * entry reads Disabled, even one holding 0 or -1. For example, with notifications on, 0 gives
     * Reschedule pending, -1 gives Never, and any other value is formatted as a date.
     */
    private fun updateSummaries() {
        mapOf(
            R.string.stringTwentyFifth to settings.nextScheduledNotificationTime,
            R.string.stringWeeklyReport to settings.nextWeeklyReportNotificationTimestamp,
            R.string.stringNewInstalls to settings.nextNewInstallsNotificationTimestamp
        ).forEach { (resId, time) ->
            findPreference<Preference>(getString(resId))?.let { preference ->
                preference.summary =
                    if (!scheduledNotificationUtil.isNotificationsEnabled()) {
                        "Disabled"
                    } else if (time == 0L) {
                        "Reschedule pending"
                    } else if (time == -1L) {
                        "Never"
                    } else {
                        // getDateTimeInstance uses the default locale and time zone with default
                        // date and time styles. A fresh instance is made for each entry, so no
                        // DateFormat object is shared.
                        val dateFormat = DateFormat.getDateTimeInstance()
                        dateFormat.format(Date(time))
                    }
            }
        }
    }
}
