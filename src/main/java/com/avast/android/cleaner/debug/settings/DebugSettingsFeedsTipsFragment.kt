/*
 * Builds the feeds-and-tips debug preference screen and binds each entry to an action: opening
 * DebugAdviserActivity, refreshing AdviserManager, clearing the FeedProvider cache, resetting
 * advice flags through DebugPrefUtil, and writing switch states into DebugPrefUtil. Click
 * listeners return true so the click counts as handled. Change listeners return true so each
 * switch accepts and keeps its new state. Entries missing from the XML are skipped through the
 * safe calls.
 */
package com.avast.android.cleaner.debug.settings

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import com.avast.android.cleaner.R
import com.avast.android.cleaner.debug.DebugAdviserActivity
import com.avast.android.cleaner.debug.settings.base.BasePreferenceFragment
import com.avast.android.cleaner.feed.FeedProvider
import com.avast.android.cleaner.util.DebugPrefUtil
import com.avast.android.cleanercore.adviser.AdviserManager
import dev.zacsweers.metro.Inject
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
class DebugSettingsFeedsTipsFragment :
    BasePreferenceFragment() {

    @Inject
    lateinit var adviserManager: AdviserManager
    @Inject
    lateinit var feedProvider: FeedProvider

    override fun onCreatePreferences(
        savedInstanceState: Bundle?,
        rootKey: String?,
    ) {
        addPreferencesFromResource(R.xml.debug_settings_feeds_tips)

        findPreference<Preference>(getString(R.string.debug_open_adviser))
            ?.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                // requireActivity() throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                DebugAdviserActivity.start(requireActivity())
                true
            }

        findPreference<SwitchPreferenceCompat>(getString(R.string.debug_toggle))
            ?.apply {
                // The switch's checked state is overwritten from DebugPrefUtil every time the
                // screen is built, not taken from the preference's own stored value.
                isChecked = DebugPrefUtil.isCacheCleaningEnabled()
                // The cast to Boolean holds because a SwitchPreferenceCompat reports its new state
                // as a Boolean; any other type would throw ClassCastException.
                onPreferenceChangeListener =
                    Preference.OnPreferenceChangeListener { _, newValue ->
                        DebugPrefUtil.setPreviewEnabled(newValue as Boolean)
                        // Returning false here would reject the change and leave the switch in its
                        // old position.
                        true
                    }
            }

        findPreference<Preference>(getString(R.string.debug_reset_prefs))
            ?.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                DebugPrefUtil.resetPremiumAdviceFlags()
                true
            }

        findPreference<SwitchPreferenceCompat>(getString(R.string.debug_activity_pref))
            ?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, newValue ->
                DebugPrefUtil.setIncludeHiddenEnabled(requireActivity(), newValue as Boolean)
                true
            }

        findPreference<Preference>(getString(R.string.debug_refresh_advisers))
            ?.onPreferenceClickListener =
                Preference.OnPreferenceClickListener {
                    adviserManager.refresh()
                    true
                }

        // preferenceScreen.findPreference finds the same key as the fragment's own findPreference,
        // since the screen was set by addPreferencesFromResource above.
        preferenceScreen.findPreference<Preference>(getString(R.string.debug_refresh_feeds))
            ?.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                feedProvider.clearCache()
                true
            }

        // The same string resource serves as both the lookup key and the DebugPrefUtil storage
        // key, so the two cannot drift apart.
        findPreference<SwitchPreferenceCompat>(getString(R.string.debug_first_pref))
            ?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, newValue ->
                DebugPrefUtil.setBooleanForKey(
                    getString(R.string.debug_first_pref),
                    newValue as Boolean
                )

                true
            }

        findPreference<SwitchPreferenceCompat>(getString(R.string.debug_second_pref))
            ?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, newValue ->
                DebugPrefUtil.setBooleanForKey(
                    getString(R.string.debug_second_pref),
                    newValue as Boolean
                )

                true
            }

        // Writes the switch's new value into DebugPrefUtil.setOnboardingShown; the switch's
        // starting state is not set from DebugPrefUtil here.
        findPreference<SwitchPreferenceCompat>(getString(R.string.debug_pref))
            ?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, newValue ->
                DebugPrefUtil.setOnboardingShown(newValue as Boolean)

                true
            }
    }
}
