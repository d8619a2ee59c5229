/*
 * Holds the resource names for the onboarding header, read by Gson from the JSON keys named in its
 * SerializedName annotations and passed between components as a Parcelable. Every parameter has a
 * default, and the secondary CTA defaults to the sign-in button title string.
 */
package com.pritario.feature.licensing

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnboardingHeader(
    @SerializedName("spec") val spec: String = OnboardingHeaderSpec.ONBOARDING_HEADER_SPEC1.value,
    @SerializedName("company_logo") val imageCompanyLogoResName: String = "",
    @SerializedName("image") val imageResName: String = "",
    @SerializedName("anim") val animationResName: String = "",
    @SerializedName("title") val titleResName: String = "",
    @SerializedName("description") val descriptionResName: String = "",
    @SerializedName("sub_description") val subDescriptionResName: String = "",
    @SerializedName("secondary_cta") val secondaryCtaResName: String =
        "@string/license_paywall_sign_in_button_title",
) : Parcelable {

    /**
     * Matching is exact and case-sensitive, and anything unknown falls back to SPEC1. For example,
     * "OnboardingHeaderSpec3" or "" both yield ONBOARDING_HEADER_SPEC1.
     */
    val headerSpec: OnboardingHeaderSpec
        get() = OnboardingHeaderSpec.fromValue(spec) ?: OnboardingHeaderSpec.ONBOARDING_HEADER_SPEC1
}
