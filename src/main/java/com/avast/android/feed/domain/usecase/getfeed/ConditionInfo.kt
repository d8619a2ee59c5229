/*
 * Combines six condition sources into one evaluator through Kotlin interface delegation, so each
 * comparison call is forwarded to the collaborator that implements it. Before evaluation,
 * applyConditionsConfig pushes a fetched config into those same collaborators through their
 * setters.
 */
package com.avast.android.feed.domain.usecase.getfeed

import com.avast.android.feed.domain.CustomConditionEval
import com.avast.android.feed.domain.model.conditions.OperatorType
import com.avast.android.feed.params.conditions.ConditionsConfig
import com.avast.android.feed.params.conditions.MarketingConfig
import com.avast.android.feed.params.conditions.ResettableConditions

abstract class ConditionInfo(
    private val packageNameInfo: PackageNameInfo,
    private val dateInfo: DateInfo,
    private val limitedConditionInfo: LimitedConditionInfo,
    private val marketingConfigInfo: MarketingConfigInfo,
    private val appValueInfo: AppValueInfo,
    private val customConditionEval: CustomConditionEval
) : PackageNameInfo by packageNameInfo, DateInfo by dateInfo, LimitedConditionInfo by limitedConditionInfo,
    MarketingConfigInfo by marketingConfigInfo, AppValueInfo by appValueInfo, CustomConditionEval by customConditionEval {

    fun applyConditionsConfig(conditionsConfig: ConditionsConfig, appValueKey: String?) {
        // Reset runs only when the config carries resettable conditions; a null value skips it.
        conditionsConfig.resettableConditions?.let { reset(it) }
        applyMarketingConfig(conditionsConfig.marketingConfig)

        // Active campaigns become the excluded set and active features the included set; either
        // may be null, as both setters accept nullable sets.
        setExcludedAppValues(conditionsConfig.activeCampaigns)
        setAppValues(conditionsConfig.activeFeatures)
        setAppValueKey(appValueKey)
    }
}
