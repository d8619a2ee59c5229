/*
 * Builds a debug preference screen for the scanner. After inflating the XML, it looks up each
 * preference by its string key and, if one is found, attaches a handler. Two rows open debug
 * activities and one resets the scanner. A switch mirrors the secondary-scan setting from
 * StorageUtils and writes changes back in a coroutine.
 */
package com.avast.android.cleaner.debug.settings

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import com.avast.android.cleaner.R
import com.avast.android.cleaner.debug.DebugAnalysisFlowsActivity
import com.avast.android.cleaner.debug.DebugPhotoAnalyzerActivity
import com.avast.android.cleaner.debug.settings.base.BasePreferenceFragment
import com.avast.android.cleaner.storage.util.StorageUtils
import com.avast.android.cleanercore.scanner.Scanner
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
class DebugSettingsScannerFragment : BasePreferenceFragment() {
    @Inject
    lateinit var scanner: Scanner

    @Inject
    lateinit var storageUtils: StorageUtils

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.ˑ)

        // Each lookup is null-safe, so a key missing from the XML just leaves that row without a
        // handler.
        findPreference<Preference>(getString(R.string.ı))?.setOnPreferenceClickListener {
            DebugAnalysisFlowsActivity.start(requireActivity())
            true
        }

        findPreference<Preference>(getString(R.string.ᕁ))?.setOnPreferenceClickListener {
            DebugPhotoAnalyzerActivity.start(requireActivity())
            true
        }

        findPreference<Preference>(getString(R.string.ײ))?.setOnPreferenceClickListener {
            // The reset runs directly on the click, with no confirmation step.
            scanner.reset()
            true
        }

        findPreference<SwitchPreferenceCompat>(getString(R.string.ᒾ))?.apply {
            // The initial state comes from StorageUtils, not from a stored preference value.
            isChecked = storageUtils.isSecondaryScanEnabled()
            // The click listener runs after the switch has toggled, so isChecked is the new state
            setOnPreferenceClickListener {
                // The write is launched in lifecycleScope, off the click handler, so it is tied to
                // the fragment's lifetime and may not run if the fragment is destroyed first.
                lifecycleScope.launch {
                    storageUtils.setSecondaryScanEnabled(isChecked)
                }
                // Returning true only marks the click as handled, since the toggle has already
                // happened.
                true
            }
        }
    }
}
