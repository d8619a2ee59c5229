/*
 * Lists license types whose value equals the constant's own name. Serialization uses the default
 * name-based form, and fromValueIgnoreCase maps free text back to a constant.
 */
package com.avast.android.campaigns.events.data

import kotlinx.serialization.Serializable

@Serializable
enum class OlpLicenseType(val value: String) {
    CLASSIC_TRIALWARE("CLASSIC_TRIALWARE"),
    RETAIL("RETAIL"),
    SESD("SESD"),
    ENHANCED_TRIALWARE("ENHANCED_TRIALWARE"),
    TRY_DIE("TRY_DIE"),
    BETA("BETA"),
    SOS("SOS"),
    PREPAID_OEM("PREPAID_OEM"),
    LIMITED_OEM("LIMITED_OEM"),
    CONFIGURE_TO_ORDER("CONFIGURE_TO_ORDER"),
    OPT_OUT_TRIALWARE("OPT_OUT_TRIALWARE"),
    PROVISIONAL("PROVISIONAL"),
    FREEMIUM("FREEMIUM"),
    EMPLOYEE_BENEFITS("EMPLOYEE_BENEFITS"),
    AWARD_ONLY("AWARD_ONLY"),
    PARTNER_REFERRAL("PARTNER_REFERRAL"),
    BREACH("BREACH"),
    PARTNER_MANAGED_RETAIL("PARTNER_MANAGED_RETAIL"),
    TRANSITION("TRANSITION"),
    GLOBALLY_UNMANAGED("GLOBALLY_UNMANAGED"),
    UNKNOWN("UNKNOWN");

    companion object {
        /**
         * Scans every constant while ignoring case, so "retail" gives RETAIL. Null or an unmatched
         * string yields UNKNOWN, because equals with a null argument is false.
         */
        @JvmStatic
        fun fromValueIgnoreCase(value: String?) =
            values()
                .find { it.value.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
