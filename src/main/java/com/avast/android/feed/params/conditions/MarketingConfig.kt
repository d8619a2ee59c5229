/*
 * Holds a referral URL and two consent flags, defaulting to empty and false.
 */
package com.avast.android.feed.params.conditions

data class MarketingConfig(
        val referralUrl: String = "",
        val isMarketingConsentGranted: Boolean = false,
        val isThirdPartyConsentGranted: Boolean = false
)
