/*
 * Builds a debug screen for premium state. A master switch toggles mocking through
 * premiumServiceSwitcher, and updateMockingSwitches then shows, enables and wires the controls
 * that depend on it. Build flavor decides which controls appear: internal builds get a three-way
 * purchase-screen list, while other builds get a single mock-purchase switch plus a debug-log
 * switch. Mock purchases and cancellations reach mockPremiumService only while the switcher
 * reports mocking on. The remaining switches write straight to DebugPrefUtil, and the product-type
 * list is filled from every AclProductType entry.
 */
package com.avast.android.cleaner.debug.settings

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import com.avast.android.cleaner.R
import com.avast.android.cleaner.core.Flavor
import com.avast.android.cleaner.debug.settings.base.BasePreferenceFragment
import com.avast.android.cleaner.subscription.premiumService.MockPremiumService
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import com.avast.android.cleaner.subscription.premiumService.PremiumServiceSwitcher
import com.avast.android.cleaner.util.DebugPrefUtil
import com.avast.android.cleaner.util.ProForFreeUtil
import com.avast.cleaner.billing.api.AclProductType
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
class DebugSettingsPremiumFragment : BasePreferenceFragment() {

    /**
     * Read only for the current premium and trial state, which presets the mocking controls.
     */
    @Inject
    lateinit var premiumService: PremiumService

    /**
     * Receives the debug purchase and cancel calls made from the mocking controls.
     */
    @Inject
    lateinit var mockPremiumService: MockPremiumService

    /**
     * Its isPremium flag is treated as "mocking is on" and gates every mocking control below.
     */
    @Inject
    lateinit var premiumServiceSwitcher: PremiumServiceSwitcher

    @Inject
    lateinit var proForFreeUtil: ProForFreeUtil

    override fun onCreatePreferences(
        savedInstanceState: Bundle?,
        rootKey: String?
    ) {
        addPreferencesFromResource(R.xml.debug_settings_premium)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // This lookup uses !!, so the key must exist in the XML or the screen crashes. The
        // optional switches below use ?. and are skipped when absent.
        findPreference<SwitchPreferenceCompat>(getString(R.string.premium_service_switch))!!.apply {
            isChecked = premiumServiceSwitcher.isPremium()
            setOnPreferenceChangeListener { _, newValue ->
                premiumServiceSwitcher.setMockPremium(newValue as Boolean)
                updateMockingSwitches()
                true
            }
        }

        // Runs once up front so the dependent controls match the switcher before the user touches
        // anything.
        updateMockingSwitches()

        findPreference<SwitchPreferenceCompat>(getString(R.string.overlay_animation))?.apply {
            isChecked = DebugPrefUtil.isOverlayAnimationEnabled()
            setOnPreferenceChangeListener { _, newValue ->
                DebugPrefUtil.setOverlayAnimation(newValue as Boolean)
                true
            }
        }

        findPreference<SwitchPreferenceCompat>(getString(R.string.pro_for_free))?.apply {
            isChecked = proForFreeUtil.isEligible()
            setOnPreferenceChangeListener { _, newValue ->
                DebugPrefUtil.setPremiumActive(newValue as Boolean)
                true
            }
        }

        val productTypeListPreference = findPreference<ListPreference>(getString(R.string.product_type))
        val types = AclProductType.entries
        // These two arrays are parallel. Index i holds the enum name as the stored value and a
        // label as the shown entry, with "Default" used when titleRes is 0.
        val presetEntryValues = arrayOfNulls<String>(types.size)
        val presetEntries = arrayOfNulls<String>(types.size)
        types.forEachIndexed { index, aclProductType ->
            presetEntryValues[index] = aclProductType.name
            presetEntries[index] = if (aclProductType.titleRes != 0) {
                getString(aclProductType.titleRes)
            } else {
                "Default"
            }
        }
        productTypeListPreference?.apply {
            entryValues = presetEntryValues
            entries = presetEntries
            // The summary shows the stored value, which is the enum name and not its label. The
            // change listener does the same with the new name.
            summary = value
            setOnPreferenceChangeListener { _, newValue ->
                summary = newValue as CharSequence
                true
            }
        }

        findPreference<SwitchPreferenceCompat>(getString(R.string.context_flag))?.apply {
            // Both the read and the write take a Context, so the flag is tied to the running app
            // context.
            isChecked =
                DebugPrefUtil.isConsentFlowEnabled(
                    requireContext()
                )
            setOnPreferenceChangeListener { _, newValue ->
                DebugPrefUtil.setConsentFlowEnabled(requireContext(), newValue as Boolean)
                true
            }
        }
    }

    /**
     * This method can run many times. Each setOnPreferenceChangeListener call replaces the
     * previous listener, so handlers do not pile up across calls.
     */
    private fun updateMockingSwitches() {
        val mockPurchase =
            findPreference<SwitchPreferenceCompat>(getString(R.string.mock_pro_purchase))!!
        val purchaseScreen =
            findPreference<ListPreference>(getString(R.string.purchase_screen))!!
        val enableDebugLog =
            findPreference<SwitchPreferenceCompat>(getString(R.string.debug_log))!!
        val purchaseScreenHint =
            findPreference<Preference>(getString(R.string.purchase_screen_hint))!!

        // Exactly one of the two purchase controls is visible: the switch for non-internal builds,
        // the list for internal ones.
        mockPurchase.isVisible = !Flavor.isInternal
        purchaseScreen.isVisible = Flavor.isInternal

        listOf(mockPurchase,enableDebugLog).forEach {
            // Both controls are enabled only while mocking is on.
            it.isEnabled = premiumServiceSwitcher.isPremium()
        }
        if (mockPurchase.isVisible) {
            mockPurchase.apply {
                // The checked state mirrors whether a trial is active, not the full premium flag.
                isChecked = premiumService.isTrialActive()
                setOnPreferenceChangeListener { _, newValue ->
                    if (premiumServiceSwitcher.isPremium()) {
                        when (newValue as Boolean) {
                            true -> mockPremiumService.purchaseProDebug()
                            false -> mockPremiumService.cancelProDebug()
                        }
                    }
                    true
                }
            }
        }
        if (purchaseScreen.isVisible) {
            purchaseScreen.apply {
                isEnabled = premiumServiceSwitcher.isPremium()
                val text = getString(
                    when {
                        premiumService.isPremium() -> R.string.pro_plus
                        premiumService.isTrialActive() -> R.string.pro
                        else -> R.string.free
                    }
                )
                value = text
                summary = text
                setOnPreferenceChangeListener { _, newValue ->
                    if (premiumServiceSwitcher.isPremium()) {
                        // The new value is matched against localized strings, so the list's entry
                        // values must equal these strings. A value that matches none of them calls
                        // nothing.
                        when (newValue as String) {
                            getString(R.string.pro_plus) -> mockPremiumService.purchaseProPlusDebug()
                            getString(R.string.pro) -> mockPremiumService.purchaseProDebug()
                            getString(R.string.free) -> mockPremiumService.cancelProDebug()
                        }
                        // The summary is updated only while mocking is on. Returning true below
                        // still saves the new value either way.
                        summary = newValue as CharSequence
                    }
                    true
                }
            }
        }
        enableDebugLog.isVisible = !Flavor.isInternal
        // The debug-log state is read inside a coroutine tied to the view lifecycle, so it is
        // dropped if the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            enableDebugLog.apply {
                isChecked = DebugPrefUtil.isDebugLogEnabled()
                setOnPreferenceChangeListener { _, newValue ->
                    DebugPrefUtil.setDebugLogEnabled(newValue as Boolean)
                    true
                }
            }
        }

        purchaseScreenHint.apply {
            // The hint works in reverse of the mocking controls: it is enabled only while mocking
            // is off, and its summary tells which state applies.
            val isMocking = premiumServiceSwitcher.isPremium()
            isEnabled = !isMocking
            summary = if (isMocking) {
                "Turn off mocking to access this option"
            } else {
                "Select a purchase screen to display"
            }
        }
    }
}
