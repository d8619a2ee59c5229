/*
 * Converts an active-campaign evaluation into a session-scoped tracking blob that lists the active
 * campaigns, using the RULE_SET_EVALUATED event type id (5).
 */
package com.avast.android.campaigns.converter.burger

import com.avast.analytics.proto.blob.campaignstracking.CampaignTrackingEvent
import com.avast.analytics.proto.blob.campaignstracking.Campaigns
import com.avast.android.campaigns.tracking.CampaignEvent.ActiveCampaignEvaluation
import com.avast.android.tracking2.api.DomainEvent

class ActiveCampaignEvaluationBurgerConverter : AbstractCampaignBurgerConverter<ActiveCampaignEvaluation>() {

    override val supportedEvents: Set<String> = setOf("com.avast.android.campaigns.active_campaign_evaluation")

    override fun toCampaignTrackingEvent(event: ActiveCampaignEvaluation): CampaignTrackingEvent? {
        // Only evaluations whose active set changed are reported, so has_changed is always true in
        // a sent blob. Returning null makes the base convertAll return an empty list, so an
        // unchanged evaluation sends no event at all.
        return if (event.hasChanged) {
            event.sessionBuilder()
                .campaign(
                    Campaigns.Builder()
                        .time(event.timestamp)
                        .has_changed(event.hasChanged)
                        .campaignset(event.activeCampaigns.toCampaignElements())
                        .build()
                )
                .build()
        } else {
            null
        }
    }

    override fun castEvent(event: DomainEvent) = event as? ActiveCampaignEvaluation

    override fun getEventTypeId(event: ActiveCampaignEvaluation) = EventTypeId.RULE_SET_EVALUATED.id
}
