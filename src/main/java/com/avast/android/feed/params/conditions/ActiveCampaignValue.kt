/*
 * Pairs a campaign id with its category as one value.
 */
package com.avast.android.feed.params.conditions

data class ActiveCampaignValue(
        val campaignId: String,
        val campaignCategory: String
)
