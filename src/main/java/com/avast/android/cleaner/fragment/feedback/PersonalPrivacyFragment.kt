/*
 * Shows a privacy settings screen whose switch rows read and write consent flags held in
 * AppSettingsService. Each switch listener saves the new value and then asks GdprService to
 * refresh its consent configuration. onViewCreated sets up the title, agreement links, switch
 * rows, ad-consent entry and footer in one pass. onResume takes a snapshot of the three consent
 * flags into SwitchesStates, and onPause takes a fresh snapshot. It sends a
 * GdprConsentChangedEvent only when the two snapshots differ, so one event covers every toggle
 * made during a visit.
 */
package com.avast.android.cleaner.fragment.feedback

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.avast.android.cleaner.R
import com.avast.android.cleaner.core.Flavor
import com.avast.android.cleaner.databinding.FragmentPersonalPrivacyBinding
import com.avast.android.cleaner.delegates.fragmentViewBinding
import com.avast.android.cleaner.di.entryPoints.SettingsEntryPoint
import com.avast.android.cleaner.flavors.util.buildLinkedAgreementText
import com.avast.android.cleaner.flavors.util.getLicenseAgreementText
import com.avast.android.cleaner.fragment.BaseToolbarFragment
import com.avast.android.cleaner.gdpr.AdConsentManager
import com.avast.android.cleaner.gdpr.GdprService
import com.avast.android.cleaner.model.Link
import com.avast.android.cleaner.navigation.FragmentDestination
import com.avast.android.cleaner.notifications.NotificationCenterService
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import com.avast.android.cleaner.tracking.TrackingManager
import com.avast.android.cleaner.tracking.events.GdprConsentChangedEvent
import com.avast.android.cleaner.translations.R as TranslationsR
import com.avast.android.cleaner.util.AnalyticsOptOutHelper
import com.avast.android.cleaner.util.LinkTouchMovementMethod
import dev.zacsweers.metro.Inject
import net.torvador.easyAnvil.core.annotations.Injected
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

@Injected
@FragmentDestination
class PersonalPrivacyFragment : BaseToolbarFragment(R.layout.fragment_personal_privacy) {
    @Inject
    lateinit var settings: AppSettingsService

    @Inject
    lateinit var notificationCenterService: NotificationCenterService

    @Inject
    lateinit var premiumService: PremiumService

    @Inject
    lateinit var trackingManager: TrackingManager

    @Inject
    lateinit var analyticsOptOutHelper: AnalyticsOptOutHelper

    /**
     * Consent snapshot taken in onResume and compared with a fresh snapshot in onPause. It is null
     * until the first resume.
     */
    private var switchesStates : SwitchesStates? = null
    @Inject lateinit var adConsentManager: AdConsentManager
    @Inject lateinit var gdprService: GdprService
    private val toolbarVisible: Boolean = true
    private val navigationEnabled: Boolean = true
    private val binding by fragmentViewBinding(FragmentPersonalPrivacyBinding::bind)

    /**
     * The flag is saved before updateConsentConfig is called, so the refresh runs only after the
     * new value is stored.
     */
    private fun setAnalyticsConsent(enabled: Boolean) {
        settings.gdprFirstPartyAnalyticsConsent = enabled
        gdprService.updateMyAvastConfig()
    }

    /**
     * Besides saving the flag and refreshing GdprService, this also asks the notification center
     * to refresh its state. It is the only consent setter on this screen that does so.
     */
    private fun setMarketingConsent(enabled: Boolean) {
        settings.gdprProductMarketingConsent = enabled
        notificationCenterService.refreshNotificationState()
        gdprService.updateMyAvastConfig()
    }

    /**
     * The opt-out gets the inverted value, so enabled true means opt-out false. The anonymous
     * analytics flag is then saved and the consent config refreshed.
     */
    private fun setThirdPartyAnalyticsConsent(enabled: Boolean) {
        analyticsOptOutHelper.applyOptOut(appContext, !enabled)
        settings.anonymousAnalyticsConsent = enabled
        gdprService.updateMyAvastConfig()
    }

    /**
     * The ad consent header and row are made visible only when no decision has been recorded;
     * otherwise their visibility is left as the layout sets it. Tapping the row opens the consent
     * dialog on the host activity.
     */
    private fun setupAdConsent() {
        if (adConsentManager.hasAdConsentDecision().not()) {
            binding.headerAdConsent.isVisible = true
            binding.shareDataForAds.isVisible = true
            binding.shareDataForAds.setOnClickListener {
                adConsentManager.showConsentDialog(requireActivity())
            }
        }
    }

    /**
     * The checked state comes from the stored consent. The listener is attached after setChecked,
     * so applying the initial value does not call setAnalyticsConsent.
     */
    private fun setupAnalyticsRow() = with(binding.firstSwitchRow) {
        setChecked(settings.hasGdprFirstPartyAnalyticsConsent())
        setTitle(getString(TranslationsR.string.personal_privacy_analytics_title, getString(TranslationsR.string.personal_privacy_name)))
        setOnCheckedChangeListener { _, isChecked -> setAnalyticsConsent(isChecked) }
    }

    /**
     * This row is shown only while a trial is active. The third row's separator and the second
     * header copy that same visibility, so hiding marketing also hides its header and that
     * separator.
     */
    private fun setupMarketingRow() = with(binding.firstPartyMarketing) {
        isVisible = premiumService.isTrialActive()
        setTitle(getString(TranslationsR.string.personal_privacy_marketing_title, getString(TranslationsR.string.personal_privacy_name)))
        setChecked(settings.gdprProductMarketingConsent == true)
        setOnCheckedChangeListener { _, isChecked -> setMarketingConsent(isChecked) }
        binding.thirdSwitchRow.setSeparatorVisible(isVisible)
        binding.secondHeaderRow.isVisible = this.isVisible
    }

    /**
     * Internal builds get no footer text, while other flavors format the footer string with the
     * footer name.
     */
    private fun setupFooterText() {
        binding.firstTextView.text = if (Flavor.isInternal) "" else getString(TranslationsR.string.personal_privacy_footer, getString(TranslationsR.string.personal_privacy_footer_name))
    }

    /**
     * Internal and release flavors use a single-link agreement string with one Link to the license
     * agreement. Other flavors use a string with two links: the license agreement and a separate
     * agreement link resource.
     */
    private fun setupAgreementText() {
        binding.secondTextView.apply {
            text =
                if (Flavor.isInternal || Flavor.isRelease) {
                    buildLinkedAgreementText(
                        context,
                        getString(
                            TranslationsR.string.personal_privacy_agreement_single_link,
                            getString(TranslationsR.string.personal_privacy_footer_name),
                            getString(TranslationsR.string.personal_privacy_name),
                            getString(TranslationsR.string.personal_privacy_name),
                        ),
                        Link(getLicenseAgreementText(context)),
                    )
                } else {
                    buildLinkedAgreementText(
                        context,
                        getString(TranslationsR.string.personal_privacy_agreement),
                        Link(getLicenseAgreementText(context)),
                        Link(getString(R.string.personal_privacy_agreement_link)),
                    )
                }

            // The custom movement method is set so the linked spans in this text respond to touch.
            movementMethod = LinkTouchMovementMethod()
        }
    }

    /**
     * The checked state reads isAnonymousAnalyticsAllowed, while the listener writes
     * anonymousAnalyticsConsent through setThirdPartyAnalyticsConsent.
     */
    private fun setupThirdPartyRow() = with(binding.thirdSwitchRow) {
        setChecked(settings.isAnonymousAnalyticsAllowed)
        setOnCheckedChangeListener { _, isChecked -> setThirdPartyAnalyticsConsent(isChecked) }
    }

    override fun onPause() {
        super.onPause()
        // The snapshot is read from settings, not from the switches. For example, resuming with
        // (true, false, false) and then turning marketing on gives (true, false, true), which
        // differs and sends one event.
        val switchesStates = SwitchesStates.fromSettings()
        if (this.switchesStates != switchesStates) {
            // Arguments are passed in the order marketing, first-party, third-party, which is not
            // the data class's field order.
            trackingManager.trackEvent(GdprConsentChangedEvent(
                    switchesStates.productMarketing,
                    switchesStates.firstPartyAnalytics,
                    switchesStates.thirdPartyAnalytics
                ))
        }
    }

    override fun onResume() {
        super.onResume()
        // Taking a new snapshot on every resume means changes made elsewhere while paused are not
        // reported as changes from this screen.
        switchesStates = SwitchesStates.fromSettings()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setTitleRes(TranslationsR.string.personal_privacy_title)
        setupAgreementText()
        setupAnalyticsRow()
        setupThirdPartyRow()
        // This runs after setupThirdPartyRow and changes that row's separator, so marketing
        // visibility decides the separator's final state.
        setupMarketingRow()
        setupAdConsent()
        setupFooterText()
    }

    override fun getScrollContainer(): ViewGroup = binding.scrollContainer

    // Snapshot of the consent switches, compared between resume and pause to track changes.
    private data class SwitchesStates(
        val firstPartyAnalytics: Boolean?,
        val thirdPartyAnalytics: Boolean?,
        val productMarketing: Boolean?
    ) {
        companion object {
            /**
             * Settings are looked up through SettingsEntryPoint because the companion has no
             * fragment instance to reach the injected field.
             */
            fun fromSettings(): SwitchesStates {
                val appSettingsService =
                    EntryPoints.get(SettingsEntryPoint::class).getAppSettingsService()
                return SwitchesStates(
                    appSettingsService.gdprFirstPartyAnalyticsConsent,
                    appSettingsService.anonymousAnalyticsConsent,
                    appSettingsService.gdprProductMarketingConsent
                )
            }
        }
    }
}
