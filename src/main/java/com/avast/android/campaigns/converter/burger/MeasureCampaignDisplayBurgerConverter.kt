/*
 * Converts the campaign display measurement event into a campaign tracking event that carries the
 * measured campaign and its measurement data, under the display measurement event type id.
 */
package com.avast.android.campaigns.converter.burger

import com.avast.analytics.proto.blob.campaignstracking.CampaignTrackingEvent
import com.avast.analytics.proto.blob.campaignstracking.Campaigns
import com.avast.android.campaigns.tracking.CampaignEvent
import com.avast.android.tracking2.api.DomainEvent

/**
 * Adds [Campaigns] with the displayed campaign + the measurement data.
 */
class MeasureCampaignDisplayBurgerConverter : AbstractCampaignBurgerConverter<CampaignEvent.MeasureCampaignDisplay>() {
    override val supportedEvents = setOf("com.avast.android.campaigns.measuring_campaign_display")

    /**
     * Returns null for events of any other type.
     */
    override fun castEvent(event: DomainEvent): CampaignEvent.MeasureCampaignDisplay? = event as? CampaignEvent.MeasureCampaignDisplay

    override fun getEventTypeId(event: CampaignEvent.MeasureCampaignDisplay) = EventTypeId.CAMPAIGN_DISPLAY_MEASUREMENT_EVENT.id

    /**
     * Starts from the event's own tracking builder, then sets the campaign set to a single entry
     * built from the measured campaign's key and adds the measurement block.
     */
    override fun toCampaignTrackingEvent(event: CampaignEvent.MeasureCampaignDisplay): CampaignTrackingEvent =
        event.sessionBuilder()
            .apply {
                campaign(
                    Campaigns.Builder()
                        .campaignset(listOf(event.measurementData.messagingKey.campaignKey.toCampaignElement()))
                        .build()
                )
                measurement = event.measurementData.measurementBuilder().build()
            }.build()
}
