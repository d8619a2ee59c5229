/*
 * Sets up a debug screen for features in development: a special access switch, a shortcut to a
 * screen for the Android data folder, and a test dialog. The imported R belongs to the UI module
 * and supplies only the dialog button texts, which is why the app's own XML and string resources
 * are referenced by their full names.
 */
package com.avast.android.cleaner.debug.settings

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import com.avast.android.cleaner.debug.DebugAccessAndroidDataFolderActivity
import com.avast.android.cleaner.debug.settings.base.BasePreferenceFragment
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.ui.R
import com.avast.android.cleaner.util.DebugPrefUtil
import com.avast.android.ui.dialogs.InAppDialog
import dev.zacsweers.metro.Inject
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
class DebugSettingsInDevelopmentFragment : BasePreferenceFragment() {

    @Inject
    lateinit var settings: AppSettingsService

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(com.avast.android.cleaner.R.xml.debugInDevelopment)

        // The switch state is read from DebugPrefUtil each time preferences are created, not from
        // the preference's saved value.
        findPreference<SwitchPreferenceCompat>(getString(com.avast.android.cleaner.R.string.specialAccess))?.run {
            isChecked = DebugPrefUtil.isSpecialAccessEnabled()
            setOnPreferenceChangeListener { _, newValue ->
                DebugPrefUtil.setSpecialAccessEnabled(newValue as Boolean)

                // The cast on the line above lets newValue be negated here. Switching access off
                // always forces photo analysis back on, while switching it on leaves that setting
                // untouched.
                if (!newValue) {
                    settings.setPhotoAnalysisEnabled(true)
                }

                true
            }
        }

        findPreference<Preference>(getString(com.avast.android.cleaner.R.string.openAndroidData))?.run {
            setOnPreferenceClickListener {
                DebugAccessAndroidDataFolderActivity.start(requireContext())
                true
            }
        }

        findPreference<Preference>(getString(com.avast.android.cleaner.R.string.showDialog))?.apply {
            setOnPreferenceClickListener {
                // Shows a fixed sample dialog with no button handling, which only confirms that
                // InAppDialog can display through this activity's fragment manager.
                InAppDialog.builder(
                    requireActivity(),
                    requireActivity().supportFragmentManager,
                )
                    .setTitle("Simple dialog")
                    .setMessage("If it displays, everything works :-)")
                    .setNegativeButtonText(R.string.dialogNegativeButton)
                    .setPositiveButtonText(R.string.dialogPositiveButton)
                    .show()
                true
            }
        }
    }
}
