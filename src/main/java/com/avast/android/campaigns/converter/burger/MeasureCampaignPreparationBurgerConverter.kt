/*
 * Converts the campaign preparation measurement event into a campaign tracking event with the
 * prepared campaign and its measurement data, reported under the preparation measurement event
 * type id.
 */
package com.avast.android.campaigns.converter.burger

import com.avast.analytics.proto.blob.campaignstracking.CampaignTrackingEvent
import com.avast.analytics.proto.blob.campaignstracking.Campaigns
import com.avast.android.campaigns.tracking.CampaignEvent
import com.avast.android.campaigns.tracking.CampaignEvent.MeasureCampaignPreparation
import com.avast.android.tracking2.api.DomainEvent

/**
 * Adds [Campaigns] with the prepared campaign + the measurement data.
 */
class MeasureCampaignPreparationBurgerConverter :
    AbstractCampaignBurgerConverter<CampaignEvent.MeasureCampaignPreparation>() {
    override val supportedEvents = setOf("com.avast.android.campaigns.measuring_campaign_preparation")

    /**
     * Returns null for events of any other type.
     */
    override fun castEvent(event: DomainEvent): MeasureCampaignPreparation? = event as? MeasureCampaignPreparation

    override fun getEventTypeId(event: MeasureCampaignPreparation) = EventTypeId.CAMPAIGN_PREPARATION_MEASUREMENT_EVENT.id

    override fun toCampaignTrackingEvent(event: MeasureCampaignPreparation): CampaignTrackingEvent =
        event.sessionBuilder()
            .apply {
                // The campaign field is set here to a set of exactly one entry, derived from the
                // key of the campaign held in the measurement data.
                campaign(
                    Campaigns.Builder()
                        .campaignset(listOf(event.measurementData.messagingKey.campaignKey.toCampaignElement()))
                        .build()
                )
                measurement = event.measurementData.measurementBuilder().build()
            }.build()
}
