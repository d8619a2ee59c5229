/*
 * Builds a debug preference screen where a tester opens each purchase screen type, or an
 * exit-overlay campaign screen, in NIAB or IPM mode chosen from a drop-down. onCreatePreferences
 * loads the XML and, unless premium mocking is on, appends one drop-down per AclPurchaseScreenType
 * keyed by the enum name, plus an "exit_overlay" entry. onResume refreshes licenses and rewrites
 * each type's summary to show whether its campaign category is active. The shared keys link these
 * two passes. Picking NONE does nothing, and any other choice opens the screen, with dev mode on
 * only for NIAB.
 */
package com.avast.android.cleaner.debug.settings

import android.os.Bundle
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import com.avast.android.campaigns.CampaignScreenParameters
import com.avast.android.cleaner.R
import com.avast.android.cleaner.debug.settings.base.BasePreferenceFragment
import com.avast.android.cleaner.subscription.PurchaseOrigin
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import com.avast.android.cleaner.subscription.premiumService.PremiumServiceSwitcher
import com.avast.android.cleaner.util.AttrUtil
import com.avast.android.cleaner.util.SpannableUtil
import com.avast.android.purchaseflow.tracking.data.OriginType
import com.avast.cleaner.billing.api.AclBilling
import com.avast.cleaner.billing.api.AclPurchaseScreenType
import dev.zacsweers.metro.Inject
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.annotations.Injected
import com.avast.android.cleaner.ui.R as CleanerUiR
import com.avast.android.ui.R as UiR

@Injected
class DebugSettingsPurchaseScreenFragment : BasePreferenceFragment() {

    @Inject
    lateinit var premiumServiceSwitcher: PremiumServiceSwitcher

    @Inject
    lateinit var aclBilling: AclBilling

    @Inject
    lateinit var premiumService: PremiumService

    companion object {
        /**
         * Lowercases the whole word and then uppercases only its first character, so "DEEP"
         * becomes "Deep". Locale.ROOT keeps the result the same on every device locale.
         */
        private fun capitalize(word: String): String {
            return word.lowercase(Locale.ROOT).replaceFirstChar { it.uppercase(Locale.ROOT) }
        }
    }

    /**
     * The names double as drop-down entries and values. NONE comes first, so it is the default and
     * the no-op choice.
     */
    private enum class PurchaseScreenTypeSelection {
        NONE, NIAB, IPM,
    }

    override fun onResume() {
        super.onResume()
        // In premium mode no type preferences were added, so refreshing licenses would update
        // nothing.
        if (premiumServiceSwitcher.isPremium()) return
        lifecycleScope.launch(Dispatchers.Main) {
            updateSummaries()
        }
    }

    private suspend fun updateSummaries() {
        // Suspends while licenses refresh. Only the category of each license is kept, for the
        // membership test below.
        val activeCategories = aclBilling.refreshLicenses().map { it.category }

        AclPurchaseScreenType.entries.forEach { type ->
            val categoryName = type.campaignCategory.categoryName
            // This is a linear contains check on the list. A category counts as active if any
            // refreshed license carries it.
            val isCampaignActive = categoryName in activeCategories

            updatePreferenceSummary(
                preferenceKey = type.name,
                categoryName = categoryName,
                isCampaignActive = isCampaignActive,
            )
        }
    }

    private fun updatePreferenceSummary(
        preferenceKey: String,
        categoryName: String,
        isCampaignActive: Boolean,
    ) {
        // The TRUE or FALSE is wrapped in the {0}…{/0} pair, so an active "x" category gives
        // "isCampaignActive: {0}TRUE{/0}\n(category: x)".
        val summaryText = "isCampaignActive: {0}" + "$isCampaignActive".uppercase(Locale.ROOT) + "{/0}\n(category: $categoryName)"
        val color = if (isCampaignActive) UiR.attr.colorStatusActive else UiR.attr.colorStatusInactive

        // If no preference has this key, the safe call skips the update. The colour attribute is
        // resolved against the current theme.
        findPreference<Preference>(preferenceKey)?.summary = SpannableUtil.buildColoredSpannable(
            text = summaryText,
            color = AttrUtil.resolveThemeData(requireContext(), color),
        )
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // The static XML is loaded first, and the drop-downs below are appended after its items.
        addPreferencesFromResource(R.xml.preferences_debug_purchase_screen)

        // Purchase screen options are not available while mocking is on
        if (premiumServiceSwitcher.isPremium()) {
            Toast.makeText(requireContext(), "Turn off mocking to see purchase screen options", Toast.LENGTH_LONG).show()
        } else {
            // Add a selection preference for each PurchaseScreenType
            AclPurchaseScreenType.entries.forEach { type ->
                val switch = createSelectionPreference(
                    key = type.name,
                    title = formatTitle(type),
                    icon = getScreenIcon(type),
                ) { selection -> showPurchaseScreen(type, selection) }

                // The key is type.name, which is what updatePreferenceSummary later looks up.
                preferenceScreen.addPreference(switch)
            }

            // This key matches no enum name, so updateSummaries never touches it and its empty
            // summary stays.
            preferenceScreen.addPreference(
                createSelectionPreference(
                    key = "exit_overlay",
                    title = "Exit Overlay",
                    icon = UiR.drawable.ic_exit_overlay,
                ) { selection ->
                    val params = createCampaignParameters()
                    // NIAB turns dev mode on, and IPM leaves it off.
                    premiumService.openCampaignScreen(
                        context = requireActivity(),
                        campaignScreenParameters = params,
                        fromCpi = selection == PurchaseScreenTypeSelection.NIAB.name,
                    )
                },
            )
        }
    }

    /**
     * Fixed placeholder values.
     */
    private fun createCampaignParameters() = CampaignScreenParameters(
        originType = OriginType.NOTIFICATION,
        campaignCategory = "UNKNOWN",
        messagingId = "default",
    )

    private fun createSelectionPreference(
        key: String,
        title: String,
        @DrawableRes icon: Int,
        onSelectionChange: (String) -> Unit,
    ): RepeatableSelectionDropDownPreference = RepeatableSelectionDropDownPreference(requireContext(), null).apply {
        // The same array serves as entries and entryValues, so the stored value is always an enum
        // name.
        val items = PurchaseScreenTypeSelection.entries.map { it.name }.toTypedArray<CharSequence>()
        this.key = key
        this.title = title
        entries = items
        entryValues = items
        value = PurchaseScreenTypeSelection.entries.first().name
        setIcon(icon)
        // Placeholder text that onResume replaces once the licenses are known.
        summary = if (key == "exit_overlay") {
            ""
        } else {
            "isCampaignActive: ?\n(category: ...)"
        }
        setOnPreferenceChangeListener { _, newValue -> handleSelectionChange(onSelectionChange, newValue) }
    }

    /**
     * Always returns true, so the new selection is accepted. The callback runs only for NIAB or
     * IPM.
     */
    private fun handleSelectionChange(onSelectionChange: (String) -> Unit, newValue: Any): Boolean {
        // The cast holds because the values can only come from the name array built above.
        val selectedType = newValue as String
        if (selectedType != PurchaseScreenTypeSelection.NONE.name) {
            onSelectionChange(selectedType)
        }
        return true
    }

    private fun showPurchaseScreen(type: AclPurchaseScreenType, selection: String) {
        lifecycleScope.launch {
            // The coroutine can resume after the fragment is detached, and requireActivity would
            // then throw.
            if (!isAdded) return@launch
            premiumService.openPurchaseScreen(
                context = requireActivity(),
                type = type,
                nativeScreen = selection == PurchaseScreenTypeSelection.NIAB.name,
                origin = PurchaseOrigin.UNKNOWN,
            )
        }
    }

    @DrawableRes
    private fun getScreenIcon(type: AclPurchaseScreenType): Int {
        // The when is exhaustive, so adding a new AclPurchaseScreenType will not compile until it
        // gets an icon here. The upsell variants share one icon.
        return when (type) {
            AclPurchaseScreenType.DEFAULT -> UiR.drawable.ic_purchase_default
            AclPurchaseScreenType.UPSELL -> UiR.drawable.ic_purchase_upsell
            AclPurchaseScreenType.UPSELL_ADD_DEVICE -> UiR.drawable.ic_purchase_upsell
            AclPurchaseScreenType.UPSELL_POST_PURCHASE -> UiR.drawable.ic_purchase_upsell
            AclPurchaseScreenType.ONBOARDING_DEFAULT -> UiR.drawable.ic_purchase_onboarding
            AclPurchaseScreenType.FEATURE_DEEP_CLEAN -> UiR.drawable.ic_deep_clean
            AclPurchaseScreenType.FEATURE_BROWSER_CLEANER -> CleanerUiR.drawable.ic_browser_cleaner
            AclPurchaseScreenType.FEATURE_SLEEP_MODE -> UiR.drawable.ic_sleep_mode
            AclPurchaseScreenType.SMART_CLEAN -> UiR.drawable.ic_smart_clean
            AclPurchaseScreenType.INTERSTITIAL_AD -> UiR.drawable.ic_interstitial_ad
            AclPurchaseScreenType.APP_OPEN_INTERSTITIAL -> UiR.drawable.ic_app_open_interstitial
        }
    }

    private fun formatTitle(type: AclPurchaseScreenType): String {
        // Splits on underscores and capitalizes each part, so UPSELL_ADD_DEVICE becomes "Upsell
        // Add Device".
        return type.name.split('_').joinToString(" ") { capitalize(it) }
    }
}
