/*
 * Builds the ads debug screen from an XML resource and wires each entry by its string key. Three
 * switches mirror DebugPrefUtil flags, reading the current value on creation and writing toggles
 * back through setters that take the activity. Button entries trigger the injected app-open and
 * interstitial services, or open the AdMob ad inspector, the mediation test suite and an
 * IronSource video activity. Both services are injected fields, so they must be set before any
 * click reaches them.
 */
package com.avast.android.cleaner.debug.settings

import android.os.Bundle
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import com.avast.android.cleaner.R
import com.avast.android.cleaner.advertisement.appOpen.AppOpenAdService
import com.avast.android.cleaner.advertisement.interstitial.InterstitialAdService
import com.avast.android.cleaner.debug.DebugIronSourceVideoActivity
import com.avast.android.cleaner.debug.settings.base.BasePreferenceFragment
import com.avast.android.cleaner.util.DebugPrefUtil
import com.google.android.ads.mediationtestsuite.MediationTestSuite
import com.google.android.gms.ads.MobileAds
import dev.zacsweers.metro.Inject
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
class DebugSettingsAdsFragment : BasePreferenceFragment() {

    /**
     * Also serves the single-ad entry, which loads and shows an ad for a typed unit id.
     */
    @Inject
    lateinit var adService: InterstitialAdService

    @Inject
    lateinit var appOpenAdService: AppOpenAdService

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.ads_debug_settings)

        findPreference<SwitchPreferenceCompat>(getString(R.string.pref_show_premium_defaults))?.apply {
            isChecked = DebugPrefUtil.isPremiumPromoShown
            setOnPreferenceChangeListener { _, newValue ->
                DebugPrefUtil.setPremiumPromoShown(requireActivity(), newValue as Boolean)
                true
            }
        }

        findPreference<SwitchPreferenceCompat>(getString(R.string.pref_ignore_first_run))?.apply {
            isChecked = DebugPrefUtil.isFirstRunDone()
            setOnPreferenceChangeListener { _, newValue ->
                DebugPrefUtil.setFirstRunDone(requireActivity(), newValue as Boolean)
                true
            }
        }

        findPreference<SwitchPreferenceCompat>(getString(R.string.pref_always_upgrade_to_pro))?.apply {
            // Unlike the two switches above, this flag is read through a call that needs the
            // activity.
            isChecked = DebugPrefUtil.isAlwaysUpgradeToProEnabled(requireActivity())
            setOnPreferenceChangeListener { _, newValue ->
                DebugPrefUtil.setAlwaysUpgradeToProEnabled(requireActivity(), newValue as Boolean)
                true
            }
        }
        findPreference<Preference>(getString(R.string.pref_show_app_open_ad))?.apply {
            setOnPreferenceClickListener {
                appOpenAdService.showAd(requireActivity())
                true
            }
        }
        findPreference<Preference>(getString(R.string.pref_show_interstitial_ad))?.apply {
            setOnPreferenceClickListener {
                adService.showAd(requireActivity())
                true
            }
        }

        findPreference<EditTextPreference>(getString(R.string.pref_admob_ad_unit_id))?.apply {
            text = text
            // Stores the typed value as the preference text, so it is what the single-ad entry
            // reads next.
            setOnPreferenceChangeListener { _, newValue ->
                text = newValue.toString()
                true
            }

            findPreference<Preference>(getString(R.string.pref_show_single_ad))?.setOnPreferenceClickListener {
                // text is read from the EditTextPreference at click time, so the most recently
                // entered ad unit id is used; this entry is bound only when the ad unit id
                // preference exists.
                adService.loadAndShowAd(requireActivity(), text)
                true
            }
        }

        findPreference<Preference>(getString(R.string.pref_admob_ad_inspector))?.setOnPreferenceClickListener {
            // Skipped when the fragment has no context; the completion callback is empty, so
            // errors from the inspector are not reported.
            context?.let { MobileAds.openAdInspector(it) { } }
            true
        }

        findPreference<Preference>(getString(R.string.pref_mediation_test_suite))?.setOnPreferenceClickListener {
            MediationTestSuite.launch(requireActivity())
            true
        }

        findPreference<Preference>(getString(R.string.pref_ironsource_video))?.apply {
            setOnPreferenceClickListener {
                DebugIronSourceVideoActivity.start(requireActivity())
                true
            }
        }
    }
}
