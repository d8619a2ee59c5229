/*
 * Builds the first-run debug screen: a switch that reads and writes a DebugPrefUtil activity flag,
 * a button that sets another flag and confirms it with a toast, and two buttons that open
 * MainActivity screens through MainActivityNavigator. The fragment has no injected fields. Every
 * action passes requireActivity() as context, which throws if the fragment is detached when the
 * listener fires.
 */
package com.avast.android.cleaner.debug.settings

import android.os.Bundle
import android.widget.Toast
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import com.avast.android.cleaner.R
import com.avast.android.cleaner.debug.settings.base.BasePreferenceFragment
import com.avast.android.cleaner.main.MainActivityNavigator
import com.avast.android.cleaner.util.DebugPrefUtil

class DebugSettingsFirstRunFragment : BasePreferenceFragment() {

    override fun onCreatePreferences(
        savedInstanceState: Bundle?,
        rootKey: String?
    ) {
        addPreferencesFromResource(R.xml.debug_settings_first_run)

        findPreference<SwitchPreferenceCompat>(getString(R.string.debug_show_first_run))
            ?.apply {
                // The initial checked state comes from isFlagPreview, while changes are written
                // through setMigrateToAppStorageEnabled.
                isChecked = DebugPrefUtil.isFlagPreview(requireActivity())
                onPreferenceChangeListener =
                    Preference.OnPreferenceChangeListener { _, newValue ->
                        DebugPrefUtil.setMigrateToAppStorageEnabled(requireActivity(), newValue as Boolean)
                        true
                    }
            }

        findPreference<Preference>(getString(R.string.debug_gdpr_dialog))
            ?.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            // The flag is only ever set to true on this screen; nothing here clears it.
            DebugPrefUtil.setConsentFlowEnabled(requireActivity(), true)
            Toast.makeText(
                context,
                "GDPR ad consent dialog will be shown on dashboard",
                Toast.LENGTH_SHORT
            ).show()
            true
        }

        findPreference<Preference>(getString(R.string.debug_open_main))
            ?.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            // The intent comes from MainActivityNavigator and is launched through the fragment's
            // own startActivity.
            startActivity(MainActivityNavigator.createDashboardIntent(requireActivity()))
            true
        }

        findPreference<Preference>(getString(R.string.debug_open_main_test))
            ?.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            MainActivityNavigator.openWizardCleaningResult(requireActivity(), 123_456_789L)
            true
        }
    }
}
