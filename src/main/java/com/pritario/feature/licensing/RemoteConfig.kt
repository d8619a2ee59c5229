/*
 * Reads licensing and onboarding settings from Firebase Remote Config and a Shepherd2 config, each
 * taken from Provider the first time it is needed. Every property is a getter that queries its
 * source again on each access, so nothing is cached here beyond the two sources themselves. Raw
 * strings are turned into typed results in this class: empty strings become null or defaults,
 * onboarding options are parsed from JSON with Gson, and color strings become ARGB ints.
 */
package com.pritario.feature.licensing

import android.content.Context
import android.graphics.Color
import com.avast.android.shepherd2.Shepherd2Config
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.pritario.analytics.firebaseremoteconfig.FirebaseRemoteConfigFetcher

internal class RemoteConfig {

    /**
     * Both sources come from Provider.instance on first access, so Provider must be ready before
     * any property of this class is read.
     */
    private val shepherdConfig: Shepherd2Config by lazy { provideShepherdConfig() }
    private val fetcher: FirebaseRemoteConfigFetcher by lazy { provideFetcher() }

    /**
     * An empty remote string is treated as unset and becomes null, so callers never see an empty
     * period.
     */
    val plansProductPeriod: String?
        get() = fetcher.getStringValue(KEY_PLANS_PRODUCT_PERIOD).takeIf { it.isNotEmpty() }

    val onboardOptions: OnboardOptions?
        get() {
            // Gson returns null for an empty string rather than throwing, so an unset key also
            // yields null.
            val string = fetcher.getStringValue(KEY_ONBOARDING_OPTIONS)
            LH.logger.logDebug("$this.getOnboardOptions: $string")
            return try {
                Gson().fromJson(string, OnboardOptions::class.java)
            } catch (e: JsonSyntaxException) {
                LH.logger.logDebug("$this.getOnboardOptions: getOnboardOption failed $e")
                null
            }
        }

    fun getOnboardingImageUrl(context: Context): String {
        return fetcher.getDensityImageUrl(context, KEY_ONBOARDING_IMAGE_URL)
    }

    /**
     * Returned as is, so an unset key gives an empty string, not null.
     */
    val multiofferHeaderTitle: String
        get() = fetcher.getStringValue(KEY_MULTIOFFER_HEADER_TITLE)

    val onboardingSpec: String
        get() {
            // An empty value falls back to "OnboardingSpec1", so this getter never returns an
            // empty string.
            val spec = fetcher.getStringValue(KEY_ONBOARDING_SPEC_TITLE)
            return spec.ifEmpty { OnboardingSpec.ONBOARDING_SPEC1.value }
        }

    /**
     * Empty becomes null, as with plansProductPeriod.
     */
    val iapPriceTesting: String?
        get() = fetcher.getStringValue(KEY_IAP_PRICE_TESTING).takeIf { it.isNotEmpty() }

    /**
     * Text is passed through even when empty. Each color is null when it is unset or cannot be
     * parsed, so callers can tell a missing color from a real one.
     */
    val offerCardsButtonConfig: ButtonRemoteConfig
        get() = ButtonRemoteConfig(
            text = fetcher.getStringValue(KEY_OFFER_CARDS_BUTTON_TEXT),
            color = fetcher.parseColorOrNull(KEY_OFFER_CARDS_BUTTON_TEXT_COLOR),
            bgColor = fetcher.parseColorOrNull(KEY_OFFER_CARDS_BUTTON_BACKGROUND_COLOR)
        )

    /**
     * Uses Firebase's getBoolean, which gives false when neither a remote value nor an in-app
     * default exists.
     */
    val isValuePropositionEnabled: Boolean
        get() = fetcher.getBoolean(KEY_ONBOARDING_SHOW_VALUE_PROPOSITION_TITLE)
    /**
     * Returns true if manage account page is visible.
     */
    val isManageAccountVisible: Boolean
        get() = fetcher.getValue(KEY_MANAGE_ACCOUNT_VISIBILITY).let { value ->
            if (value.source == FirebaseRemoteConfig.VALUE_SOURCE_REMOTE) {
                // Only a value from the remote source is used, and it may be false. An in-app
                // default or static value for this key has no effect.
                value.asBoolean()
            } else {
                // Without a remotely fetched value the page stays visible
                true
            }
        }

    /**
     * Same shape as offerCardsButtonConfig, read from the multioffer keys.
     */
    val multiofferButtonConfig: ButtonRemoteConfig
        get() = ButtonRemoteConfig(
            text = fetcher.getStringValue(KEY_MULTIOFFER_BUTTON_TEXT),
            color = fetcher.parseColorOrNull(KEY_MULTIOFFER_BUTTON_TEXT_COLOR),
            bgColor = fetcher.parseColorOrNull(KEY_MULTIOFFER_BUTTON_BACKGROUND_COLOR)
        )

    /**
     * Unlike isManageAccountVisible, this accepts any source and falls back to Firebase's false.
     */
    val isManageSubscriptionCtaVisible: Boolean
        get() = fetcher.getBoolean(KEY_MANAGE_SUBSCRIPTION_CTA_VISIBILITY)

    /**
     * Read from Shepherd2 rather than Firebase, under the LicensingFeature component, and false
     * when the key is absent.
     */
    val isPaymentDeclinedUiShown: Boolean
        get() = shepherdConfig.getBoolean(SHEPHERD_COMPONENT_NAME, "showPaymentDeclinedUi", false)

    /**
     * Like the title, an unset key gives an empty string.
     */
    val multiofferHeaderSubtitle: String
        get() = fetcher.getStringValue(KEY_MULTIOFFER_HEADER_SUBTITLE)

    /**
     * Returns null both for an empty string and for one that Color.parseColor rejects. For
     * example, "#FF0000" gives opaque red, while "red1" gives null.
     */
    private fun FirebaseRemoteConfigFetcher.parseColorOrNull(key: String): Int? {
        val colorString = getStringValue(key)
        return try {
            if (colorString.isNotEmpty()) {
                Color.parseColor(colorString)
            } else {
                null
            }
        } catch (e: IllegalArgumentException) {
            // Malformed strings such as "#12" throw IllegalArgumentException, which ends up here
            // as null.
            null
        }
    }

    companion object {
        /**
         * These are Remote Config parameter names, so renaming one reads a different parameter.
         */
        private const val KEY_PLANS_PRODUCT_PERIOD = "plans_product_period"
        private const val KEY_ONBOARDING_OPTIONS = "onboard_options"
        private const val KEY_ONBOARDING_IMAGE_URL = "onboarding_image_url"
        private const val KEY_MULTIOFFER_HEADER_TITLE = "onboarding_multioffer_header_title_txt"
        private const val KEY_MULTIOFFER_HEADER_SUBTITLE = "onboarding_multioffer_header_subtitle_txt"
        private const val KEY_ONBOARDING_SPEC_TITLE = "onboarding_spec"
        private const val KEY_IAP_PRICE_TESTING = "android_iap_price_testing"
        private const val KEY_OFFER_CARDS_BUTTON_TEXT = "onboarding_offer_cards_cta_txt"
        private const val KEY_OFFER_CARDS_BUTTON_TEXT_COLOR = "onboarding_offer_cards_cta_txt_color"
        private const val KEY_OFFER_CARDS_BUTTON_BACKGROUND_COLOR = "onboarding_offer_cards_cta_bg_color"
        private const val KEY_ONBOARDING_SHOW_VALUE_PROPOSITION_TITLE =
            "onboarding_choose_plan_value_proposition_enabled"
        private const val KEY_MANAGE_ACCOUNT_VISIBILITY = "manage_account_visibility"
        private const val KEY_MULTIOFFER_BUTTON_TEXT = "onboarding_multioffer_cta_txt"
        private const val KEY_MULTIOFFER_BUTTON_TEXT_COLOR = "onboarding_multioffer_cta_txt_color"
        private const val KEY_MULTIOFFER_BUTTON_BACKGROUND_COLOR = "onboarding_multioffer_cta_bg_color"
        private const val KEY_MANAGE_SUBSCRIPTION_CTA_VISIBILITY = "manage_subscription_cta_visibility"
        private const val SHEPHERD_COMPONENT_NAME = "LicensingFeature"

        /**
         * Called only through the lazy delegates above, so Provider is asked at most once per
         * source for each RemoteConfig instance.
         */
        private fun provideShepherdConfig() = Provider.instance.shepherdConfig()
        private fun provideFetcher() = Provider.instance.fetcher()
    }
}
