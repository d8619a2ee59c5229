/*
 * Debug preference screen for smart clean. Creating the preferences starts a full scan right away
 * and binds the screen's switches and identifier list to flags in DebugPrefUtil, so each toggle
 * writes through at once. Tapping the advanced issues entry prepares quick clean data and then
 * opens that screen with the resulting code.
 */
package com.avast.android.cleaner.debug.settings

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import com.avast.android.cleaner.R
import com.avast.android.cleaner.debug.settings.resultScreen.DebugSettingsResultScreenRunnerFragment
import com.avast.android.cleaner.feature.FlowType
import com.avast.android.cleaner.main.MainActivityNavigator
import com.avast.android.cleaner.util.DebugPrefUtil
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
class DebugSettingsSmartCleanFragment : DebugSettingsResultScreenRunnerFragment() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.preferences_debug_smart_clean)

        // The scan runs in the fragment's lifecycleScope, so it is cancelled with the view
        // lifecycle. The toast comes first because the scan can hold up screens opened from here.
        lifecycleScope.launch {
            Toast.makeText(
                requireContext(),
                "Scan just started, screen opening can be delayed",
                Toast.LENGTH_SHORT
            ).show()
            scanUtils.fullScan()
        }

        // Returning true marks the click as handled, so no other default click handling runs.
        findPreference<Preference>(getString(R.string.debug_pref_key_advanced_issues))?.setOnPreferenceClickListener {
            prepareDataAndGoToAdvancedIssuesScreen()
            return@setOnPreferenceClickListener true
        }

        findPreference<SwitchPreferenceCompat>(getString(R.string.debug_pref_key_smart_clean_tracking))?.apply {
            isChecked = DebugPrefUtil.isTrackingEnabled
            // Returning true accepts the change, so the switch shows the new state.
            setOnPreferenceChangeListener { _, newValue ->
                DebugPrefUtil.setTrackingEnabled(newValue as Boolean)
                true
            }
        }

        findPreference<SwitchPreferenceCompat>(getString(R.string.debug_pref_key_smart_clean_advice))?.apply {
            isChecked = DebugPrefUtil.isAdviceEnabled
            setOnPreferenceChangeListener { _, newValue ->
                DebugPrefUtil.setAdviceEnabled(newValue as Boolean)
                true
            }
        }

        findPreference<SwitchPreferenceCompat>(getString(R.string.debug_pref_key_smart_clean_tracking))?.apply {
            isChecked = DebugPrefUtil.isTrackingEnabled
            setOnPreferenceChangeListener { _, newValue ->
                DebugPrefUtil.setTrackingEnabled(newValue as Boolean)
                true
            }
        }

        // Value and summary both start from the stored identifier. On change, the string is saved
        // and echoed into the summary so the row shows the current pick.
        findPreference<ListPreference>(getString(R.string.debug_pref_key_saved_identifier))?.apply {
            value = DebugPrefUtil.savedIdentifier()
            summary = DebugPrefUtil.savedIdentifier()
            setOnPreferenceChangeListener { _, newValue ->
                DebugPrefUtil.setSavedIdentifier(newValue as String)
                summary = newValue as CharSequence?
                true
            }
        }
    }

    /**
     * Prepares the data for the quick clean flow and opens the advanced issues screen with the resulting code.
     */
    private fun prepareDataAndGoToAdvancedIssuesScreen() {
        // prepareData is awaited before navigating, so the advanced issues screen always gets the
        // code of the finished preparation.
        lifecycleScope.launch {
            val resultCode = prepareData(FlowType.QUICK_CLEAN)

            MainActivityNavigator.openAdvancedIssues(requireActivity(), resultCode)
        }
    }
}
