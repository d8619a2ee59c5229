/*
 * Converts messaging rescheduled events into campaign tracking events whose scheduling part holds
 * the messaging result, choosing the event type id by reschedule reason.
 */
package com.avast.android.campaigns.converter.burger

import com.avast.analytics.proto.blob.campaignstracking.CampaignTrackingEvent
import com.avast.analytics.proto.blob.campaignstracking.Messagings
import com.avast.android.campaigns.messaging.RescheduleReason
import com.avast.android.campaigns.tracking.CampaignEvent
import com.avast.android.tracking2.api.DomainEvent

/**
 * Sends the rescheduled messaging as [Messagings] scheduling data.
 */
class MessagingRescheduledBurgerConverter : AbstractCampaignBurgerConverter<CampaignEvent.MessagingRescheduled>() {
    override val supportedEvents = setOf("com.avast.android.campaigns.messaging_rescheduled")

    override fun castEvent(event: DomainEvent): CampaignEvent.MessagingRescheduled? = event as? CampaignEvent.MessagingRescheduled

    /**
     * A SAFEGUARD reason reports as RESCHEDULE_EVENT and every other reason as
     * MESSAGING_SCHEDULE_EVENT; .id applies to whichever branch is chosen.
     */
    override fun getEventTypeId(event: CampaignEvent.MessagingRescheduled) =
        if (event.reason == RescheduleReason.SAFEGUARD) {
            EventTypeId.RESCHEDULE_EVENT
        } else {
            EventTypeId.MESSAGING_SCHEDULE_EVENT
        }.id

    override fun toCampaignTrackingEvent(event: CampaignEvent.MessagingRescheduled): CampaignTrackingEvent {
        val builder = Messagings.Builder()
        // The result fills the Messagings builder before it is built.
        event.result.appendSchedulingResult(builder)

        // A fresh tracking builder is used, not the event's own, so scheduling is the only field
        // set.
        return CampaignTrackingEvent.Builder()
            .scheduling(builder.build())
            .build()
    }
}
