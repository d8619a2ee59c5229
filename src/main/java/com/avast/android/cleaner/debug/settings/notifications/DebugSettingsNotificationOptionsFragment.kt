/*
 * Debug preference screen that binds three switches from the notificationOptions XML to flags in
 * DebugPrefUtil and passes some changes on to the notification schedulers. Each switch is found by
 * a key read from string resources. If the XML lacks that key, the safe call skips the switch
 * without error. Each switch is first set from a stored flag. It then gets a listener that writes
 * the toggled Boolean back and may call reschedule on injected schedulers.
 */
package com.avast.android.cleaner.debug.settings.notifications

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import com.avast.android.cleaner.R
import com.avast.android.cleaner.debug.settings.base.BasePreferenceFragment
import com.avast.android.cleaner.notifications.scheduler.NewInstallsNotificationScheduler
import com.avast.android.cleaner.notifications.scheduler.PerformanceTipsNotificationScheduler
import com.avast.android.cleaner.notifications.scheduler.WeeklyReportNotificationScheduler
import com.avast.android.cleaner.util.DebugPrefUtil
import dev.zacsweers.metro.Inject
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
class DebugSettingsNotificationOptionsFragment : BasePreferenceFragment() {

    /**
     * Field-injected lateinit schedulers are read only inside the change listeners below, never
     * during onCreatePreferences itself.
     */
    @Inject lateinit var performanceTipsNotificationScheduler: PerformanceTipsNotificationScheduler

    @Inject lateinit var weeklyReportNotificationScheduler: WeeklyReportNotificationScheduler

    @Inject lateinit var newInstallsNotificationScheduler: NewInstallsNotificationScheduler

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.notificationOptions)

        preferenceScreen
            .findPreference<SwitchPreferenceCompat>(getString(R.string.stringSetupCompleted))
            ?.let { pref ->
                pref.isChecked = DebugPrefUtil.isSetupCompleted
                // The cast relies on a SwitchPreferenceCompat passing its new state as a Boolean.
                // Only the weekly report scheduler is rescheduled here. Returning true accepts the
                // change, so the switch keeps its new checked state.
                pref.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, o ->
                    DebugPrefUtil.setBooleanForKey(getString(com.avast.android.cleaner.R.string.debug_pref_completed_first_run), o as Boolean)
                    weeklyReportNotificationScheduler.reschedule()
                    true
                }
            }

        preferenceScreen
            .findPreference<SwitchPreferenceCompat>(getString(R.string.stringAdsEnabled))
            ?.let { pref ->
                pref.isChecked = DebugPrefUtil.isAdsEnabled
                pref.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, o ->
                    DebugPrefUtil.setAdsEnabled(o as Boolean)
                    true
                }
            }

        // Changing this flag reschedules all notification types
        preferenceScreen
            .findPreference<SwitchPreferenceCompat>(getString(R.string.stringAdsShown))
            ?.let { pref ->
                pref.isChecked = DebugPrefUtil.isAdsShown
                // The flag is written before the three reschedule calls, so anything that reads it
                // while rescheduling sees the new value.
                pref.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, o ->
                    DebugPrefUtil.setAdsShown(o as Boolean)
                    performanceTipsNotificationScheduler.reschedule()
                    weeklyReportNotificationScheduler.reschedule()
                    newInstallsNotificationScheduler.reschedule()
                    true
                }
            }
    }
}
