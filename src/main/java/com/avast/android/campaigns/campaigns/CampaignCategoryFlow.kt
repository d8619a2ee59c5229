/*
 * Maps each emitted set of active campaigns to the key of the first campaign in the given
 * category, and emits null when the set is null or has no match.
 */
package com.avast.android.campaigns.campaigns

import com.avast.android.campaigns.CampaignKey
import com.avast.android.campaigns.model.Campaign
import com.avast.android.campaigns.model.toCampaignKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CampaignCategoryFlow(
    private val upstream: Flow<Set<Campaign>?>,
    private val campaignCategory: String
) : Flow<CampaignKey?> {
    override suspend fun collect(collector: FlowCollector<CampaignKey?>) {
        upstream.collect {
            collector.emit(it?.firstOrNull { campaignCategory == it.category }?.toCampaignKey())
        }
    }
}
