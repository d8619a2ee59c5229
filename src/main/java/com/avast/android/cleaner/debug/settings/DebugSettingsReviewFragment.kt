/*
 * Builds a debug preference screen for review and onboarding state. After inflating the XML, it
 * looks up each preference by its string key and, if one is found, wires a handler or fills in its
 * state. The switches take their initial values from DebugPrefUtil and write changes back, and two
 * rows only display values read once.
 */
package com.avast.android.cleaner.debug.settings

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import com.avast.android.cleaner.R
import com.avast.android.cleaner.debug.settings.base.BasePreferenceFragment
import com.avast.android.cleaner.result.util.ResultSettings
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.util.DebugPrefUtil
import com.avast.android.cleaner.util.PlayReviewUtil
import dev.zacsweers.metro.Inject
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
class DebugSettingsReviewFragment : BasePreferenceFragment() {
    @Inject
    lateinit var playReviewUtil: PlayReviewUtil

    @Inject
    lateinit var resultSettings: ResultSettings

    @Inject
    lateinit var settings: AppSettingsService

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.ˍ)

        preferenceScreen.findPreference<Preference>(getString(R.string.ї))?.setOnPreferenceClickListener {
            lifecycleScope.launch {
                // Runs in the fragment's lifecycleScope, so the suspending call is cancelled if
                // the fragment is destroyed; the dialog counts as app-initiated (controlled).
                val result = playReviewUtil.tryShowReviewDialog(requireActivity(), controlled = true)
                // Any false result, whatever its cause, gets the same short toast, and true shows
                // nothing.
                if (!result) {
                    Toast.makeText(requireContext(), "Failed to show review", Toast.LENGTH_SHORT).show()
                }
            }
            // Returning true marks the click as handled.
            true
        }

        preferenceScreen.findPreference<SwitchPreferenceCompat>(getString(R.string.ʺ))?.apply {
            // Seeded from DebugPrefUtil rather than the preference's own stored value, so the
            // switch mirrors the real flag each time the screen is built.
            isChecked = DebugPrefUtil.isTutorialShown
            setOnPreferenceChangeListener { _, newValue ->
                DebugPrefUtil.setTutorialShown(newValue as Boolean)
                // Returning true lets the switch commit the new state, while false would leave it
                // unchanged.
                true
            }
        }

        preferenceScreen.findPreference<SwitchPreferenceCompat>(getString(R.string.і))?.apply {
            isChecked = DebugPrefUtil.isDebugModeEnabled
            setOnPreferenceChangeListener { _, newValue ->
                DebugPrefUtil.setDebugModeEnabled(newValue as Boolean)
                true
            }
        }

        preferenceScreen.findPreference<Preference>(getString(R.string.І))?.apply {
            // The summary is a snapshot taken when the screen is built, so later counter changes
            // appear only after it is rebuilt.
            summary = resultSettings.screenShowCounter.value.toString()
        }

        preferenceScreen.findPreference<Preference>(getString(R.string.Ι))?.apply {
            // A timestamp of 0L is treated as never shown and gives "Never"; any other value is
            // formatted as epoch milliseconds in the default locale's date-time style.
            summary = settings.ratingBoosterLastShownDate.let { timestamp ->
                if (timestamp == 0L) {
                    "Never"
                } else {
                    DateFormat.getDateTimeInstance().format(Date(timestamp))
                }
            }
        }
    }
}
