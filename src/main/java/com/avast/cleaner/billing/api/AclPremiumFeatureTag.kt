/*
 * Tags for the three premium features: deep clean, browser cleaner and sleep mode.
 */
package com.avast.cleaner.billing.api

enum class AclPremiumFeatureTag {
    DEEP_CLEAN,
    BROWSER_CLEANER,
    SLEEP_MODE,
}
