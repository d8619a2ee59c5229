/*
 * Builds a debug preference screen for accessibility-driven features from an XML resource and
 * binds each entry by its string key. Four switches mirror flags held in DebugPrefUtil: each is
 * seeded from the current flag and writes the new value straight back when toggled, so the stored
 * flag stays the single source of truth. Three plain entries act as buttons: one opens an
 * operations activity, one enqueues a one-off WakeupAppsWorker through WorkManager, and one hands
 * off to MainActivityNavigator. An entry missing from the XML is skipped through the safe calls
 * rather than failing.
 */
package com.avast.android.cleaner.debug.settings

import android.content.Intent
import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import com.avast.android.cleaner.R
import com.avast.android.cleaner.debug.DebugAccessibilityOperationsActivity
import com.avast.android.cleaner.debug.settings.base.BasePreferenceFragment
import com.avast.android.cleaner.main.MainActivityNavigator
import com.avast.android.cleaner.util.DebugPrefUtil
import eu.inmite.android.fw.DebugLog

class DebugSettingsAccessibilityFragment : BasePreferenceFragment() {

    override fun onDestroy() {
        DebugLog.d("DebugSettingsAccessibilityFragment.onDestroy (Waking)")
        super.onDestroy()
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.accessibility_debug_settings)

        findPreference<SwitchPreferenceCompat>(getString(R.string.pref_accessibility_cleaning))?.apply {
            isChecked = DebugPrefUtil.isAccessibilityCleaningEnabled()
            // SwitchPreferenceCompat passes its new state as a Boolean; returning true lets the
            // switch show that state, while false would veto the toggle.
            setOnPreferenceChangeListener { _, newValue ->
                DebugPrefUtil.setAccessibilityCleaning(newValue as Boolean)
                true
            }
        }

        findPreference<SwitchPreferenceCompat>(getString(R.string.pref_accessibility_stopping))?.apply {
            isChecked = DebugPrefUtil.isAccessibilityStoppingEnabled
            setOnPreferenceChangeListener { _, newValue ->
                DebugPrefUtil.setAccessibilityStopping(newValue as Boolean)
                true
            }
        }

        findPreference<SwitchPreferenceCompat>(getString(R.string.pref_browser_cleaning))?.apply {
            isChecked = DebugPrefUtil.isBrowserCleaningEnabled
            setOnPreferenceChangeListener { _, newValue ->
                DebugPrefUtil.setBrowserCleaning(newValue as Boolean)
                true
            }
        }

        findPreference<SwitchPreferenceCompat>(getString(R.string.pref_accessibility_overlay_enabled))?.apply {
            isChecked = DebugPrefUtil.isAccessibilityOverlayShown
            setOnPreferenceChangeListener { _, newValue ->
                DebugPrefUtil.setAccessibilityOverlay(newValue as Boolean)
                true
            }
        }

        findPreference<Preference>(getString(R.string.pref_accessibility_operations))?.setOnPreferenceClickListener {
            requireContext().startActivity(Intent(context, DebugAccessibilityOperationsActivity::class.java))
            true
        }

        findPreference<Preference>(getString(R.string.pref_wake_up_apps))?.setOnPreferenceClickListener {
            // The request asks to run expedited, but once the app has used up its expedited quota
            // WorkManager runs it as ordinary work instead of rejecting it.
            val workRequest = OneTimeWorkRequest.Builder(WakeupAppsWorker::class.java)
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .build()
            // The request is enqueued without a unique name, so every tap adds another independent
            // run.
            WorkManager.getInstance(requireContext()).enqueue(workRequest)
            true
        }

        findPreference<Preference>(getString(R.string.pref_open_accessibility_troubleshoot))?.setOnPreferenceClickListener {
            // requireActivity throws if the fragment is no longer attached when the click arrives.
            MainActivityNavigator.openAccessibilityTroubleshoot(requireActivity())
            true
        }
    }
}
