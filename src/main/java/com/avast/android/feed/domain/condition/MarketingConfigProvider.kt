/*
 * Holds the current marketing configuration, which applyMarketingConfig replaces wholesale, and
 * checks backend conditions against it. The referral URL goes through the single-value operator
 * comparison, and both consent flags are checked by plain equality.
 */
package com.avast.android.feed.domain.condition

import com.avast.android.feed.domain.condition.operator.evaluateSingle
import com.avast.android.feed.domain.model.conditions.OperatorType
import com.avast.android.feed.domain.usecase.getfeed.MarketingConfigInfo
import com.avast.android.feed.params.conditions.MarketingConfig

class MarketingConfigProvider : MarketingConfigInfo {

    /**
     * Starts from a default MarketingConfig, so checks made before any apply see its default
     * values.
     */
    private var marketingConfig: MarketingConfig = MarketingConfig()

    override fun matchesMarketingOperator(operatorType: OperatorType, backendReferralUrl: String): Boolean {
        return evaluateSingle(operatorType, backendReferralUrl, marketingConfig.referralUrl)
    }

    /**
     * True when the backend's expected consent state equals the stored one, whether granted or
     * not.
     */
    override fun evaluatePromotionOptOut(isMarketingAgree: Boolean): Boolean {
        return isMarketingAgree == marketingConfig.isMarketingConsentGranted
    }

    override fun evaluateThirdPartyOptOut(isThirdPartyAgree: Boolean): Boolean {
        return isThirdPartyAgree == marketingConfig.isThirdPartyConsentGranted
    }

    override fun applyMarketingConfig(marketingConfig: MarketingConfig) {
        this.marketingConfig = marketingConfig
    }
}
