/*
 * Groups the required marketing settings with optional campaign, feature and resettable-condition
 * data, each defaulting to null.
 */
package com.avast.android.feed.params.conditions

data class ConditionsConfig(
        val marketingConfig: MarketingConfig,
        val activeCampaigns: Set<ActiveCampaignValue>? = null,
        val activeFeatures: Set<String>? = null,
        val resettableConditions: ResettableConditions? = null
)
