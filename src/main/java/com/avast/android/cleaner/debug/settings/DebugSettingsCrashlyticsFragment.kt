/*
 * Wires three debug preferences, each found by a key from string resources, to actions that test
 * crash and ANR reporting. One action throws an uncaught exception, one logs two wtf entries, and
 * one blocks the calling thread. If a key is missing from the XML, findPreference returns null and
 * that action is never attached.
 */
package com.avast.android.cleaner.debug.settings

import android.os.Bundle
import android.widget.Toast
import androidx.preference.Preference
import com.avast.android.cleaner.R
import com.avast.android.cleaner.debug.settings.base.BasePreferenceFragment
import com.avast.android.cleaner.service.FirebaseRemoteConfigService
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
class DebugSettingsCrashlyticsFragment : BasePreferenceFragment() {

    @Inject
    lateinit var firebaseRemoteConfigService: FirebaseRemoteConfigService

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.debug_settings_crashlytics)
        findPreference<Preference>(getString(R.string.debug_throw_crash))?.setOnPreferenceClickListener { preference ->
            throwTestCrash(preference)
        }
        findPreference<Preference>(getString(R.string.debug_log_wtf))?.setOnPreferenceClickListener { preference ->
            logTestWtf(preference)
        }
        findPreference<Preference>(getString(R.string.debug_simulate_anr))?.setOnPreferenceClickListener { preference ->
            simulateAnr(preference)
        }
    }

    /**
     * The exception escapes the click listener on the UI thread and crashes the app, so this never
     * returns.
     */
    private fun throwTestCrash(preference: Preference): Boolean {
        throw RuntimeException("DebugSettingsFragment - Test crash")
    }

    private fun logTestWtf(preference: Preference): Boolean {
        // Two entries are logged: the first has no throwable and the second carries a
        // RuntimeException, so both forms can be checked in the report.
        DebugLog.wtf("DebugSettingsFragment - tests wtf log without exception")
        DebugLog.wtf("DebugSettingsFragment - tests wtf log wit exception", RuntimeException("exception message"))
        Toast.makeText(context, "Logged", Toast.LENGTH_SHORT).show()
        return true
    }

    /**
     * This runs in a click listener on the UI thread, so the sleep freezes the UI. For example, a
     * timeout of 5000 gives Thread.sleep(10000), which is 10 seconds. If the thread is
     * interrupted, the toast is skipped and the method still returns true.
     */
    private fun simulateAnr(preference: Preference): Boolean {
        try {
            DebugLog.info("DebugSettingsFragment - ANR simulation started")
            // Block the calling thread for twice the ANR watchdog timeout
            Thread.sleep(firebaseRemoteConfigService.anrWatchdogTimeout * 2)
            Toast.makeText(requireContext(), "ANR is over!", Toast.LENGTH_SHORT).show()
        } catch (e: InterruptedException) {
            // ignore
        }
        return true
    }
}
