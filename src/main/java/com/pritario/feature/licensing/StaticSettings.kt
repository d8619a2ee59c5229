/*
 * Describes the static licensing settings that Gson maps from JSON, with each SerializedName
 * giving the JSON key. Every property has a default, so a no-argument constructor exists. Sections
 * with non-null defaults are present even when the JSON omits them. Nullable ones stay null when
 * absent, so readers must check them. SiteDirectorUrl substitutes its own values when lsaSsdcat or
 * privacyPolicySsdcat is null. brandName defaults to a reference in @string/ form, not literal
 * text.
 */
package com.pritario.feature.licensing

import com.google.gson.annotations.SerializedName

data class StaticSettings(
    @SerializedName("onboarding_header")
    val onboardingHeader: OnboardingHeader = OnboardingHeader(),
    @SerializedName("onboarding_spec_2")
    val onboardingSpec2: OnboardingSpec2 = OnboardingSpec2(),
    @SerializedName("onboard_with_receipt_options")
    val onboardWithReceiptOptions: OnboardWithReceiptOptions = OnboardWithReceiptOptions(),
    @SerializedName("onboard_options")
    val onboardOptions: OnboardOptions = OnboardOptions(),
    @SerializedName("onboard_with_sign_in_options")
    val onboardWithSignInOptions: OnboardWithSignInOptions = OnboardWithSignInOptions(),
    @SerializedName("plans_layout")
    val plansLayout: PlansLayout = PlansLayout(),
    @SerializedName("value_proposition")
    val valueProposition: ValueProposition? = null,
    @SerializedName("license_information_motivation")
    val licenseInformationMotivation: LicenseInformationMotivation? = null,
    @SerializedName("license_subscription_card")
    val licenseSubscriptionCard: LicenseSubscriptionCard = LicenseSubscriptionCard(),
    @SerializedName("delete_account_ssdcat")
    val deleteAccountSsdcat: String? = null,
    @SerializedName("lsa_ssdcat")
    val lsaSsdcat: String? = null,
    @SerializedName("privacy_policy_ssdcat")
    val privacyPolicySsdcat: String? = null,
    @SerializedName("open_source_licenses")
    val openSourceLicensesResName: String? = null,
    @SerializedName("exit_confirmation")
    val exitConfirmation: ExitConfirmation? = null,
    @SerializedName("brand_name")
    val brandName: String = "@string/license_brand_name",
    @SerializedName("about")
    val about: About = About(),
    @SerializedName("notification_prompt")
    val notificationPromptConfig: NotificationPromptConfig? = null
)
