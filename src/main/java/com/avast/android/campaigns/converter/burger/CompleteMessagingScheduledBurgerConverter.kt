/*
 * Converts a completed messaging scheduling run into a tracking blob whose scheduling section
 * lists every scheduling result, using the MESSAGING_SCHEDULE_EVENT type id (7).
 */
package com.avast.android.campaigns.converter.burger

import com.avast.analytics.proto.blob.campaignstracking.CampaignTrackingEvent
import com.avast.analytics.proto.blob.campaignstracking.Messagings
import com.avast.android.campaigns.tracking.CampaignEvent.CompleteMessagingScheduled
import com.avast.android.tracking2.api.DomainEvent

class CompleteMessagingScheduledBurgerConverter : AbstractCampaignBurgerConverter<CompleteMessagingScheduled>() {

    override val supportedEvents: Set<String> = setOf("com.avast.android.campaigns.messagings_scheduled")

    override fun toCampaignTrackingEvent(event: CompleteMessagingScheduled): CampaignTrackingEvent? {
        val messagings = Messagings.Builder()
        // Null results are dropped, and each remaining one appends its element to the shared
        // builder. An empty list therefore still sends a blob with an empty scheduling section.
        event.schedulingResults.filterNotNull().forEach { it.appendSchedulingResult(messagings) }
        return event.sessionBuilder()
            .scheduling(messagings.build())
            .build()
    }

    override fun castEvent(event: DomainEvent) = event as? CompleteMessagingScheduled

    override fun getEventTypeId(event: CompleteMessagingScheduled) = EventTypeId.MESSAGING_SCHEDULE_EVENT.id
}
