/*
 * Marks a campaign as activated, naming the event by the campaign key's string form.
 */
package com.avast.android.campaigns.events

import com.avast.android.campaigns.CampaignKey
import com.avast.android.campaigns.util.Utils

/**
 * The category is null, and the caller chooses the expiration.
 */
internal class CampaignActivatedEvent(activeCampaign: CampaignKey, expiration: Long) : AppEvent(null, Utils.campaignKeyToString(activeCampaign), expiration) {

    override val eventType: String = EVENT_TYPE

    companion object {
        private const val EVENT_TYPE = "campaign_activated"
    }
}
