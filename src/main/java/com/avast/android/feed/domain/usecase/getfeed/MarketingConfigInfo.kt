/*
 * Evaluates marketing conditions against a supplied marketing config. These are referrer operator
 * matches and the promotion and third-party opt-out flags.
 */
package com.avast.android.feed.domain.usecase.getfeed

import com.avast.android.feed.domain.model.conditions.OperatorType
import com.avast.android.feed.params.conditions.MarketingConfig

interface MarketingConfigInfo {

    fun matchesMarketingOperator(operatorType: OperatorType, conditionId: String): Boolean

    fun evaluatePromotionOptOut(optOut: Boolean): Boolean

    fun evaluateThirdPartyOptOut(optOut: Boolean): Boolean

    fun applyMarketingConfig(marketingConfig: MarketingConfig)
}
