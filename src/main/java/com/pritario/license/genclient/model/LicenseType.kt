/*
 * Plain enum of license kinds, without a serialization annotation or per-constant data.
 */
package com.pritario.license.genclient.model

/**
 * The type of license
 */
enum class LicenseType {
    RETAIL,
    SESD,
    ENHANCED_TRIALWARE,
    SOS,
    PREPAID_OEM,
    LIMITED_OEM,
    OPT_OUT_TRIALWARE,
    PROVISIONAL,
    FREEMIUM,
    EMPLOYEE_BENEFITS,
    AWARD_ONLY,
    PARTNER_REFERRAL,
    PARTNER_MANAGED_RETAIL,
    TRANSITION,
    GLOBALLY_UNMANAGED,
    /**
     * Declared last, so it has the highest ordinal.
     */
    UNKNOWN,
}
