/*
 * Converts notification safeguard events into campaign tracking events carrying the messaging
 * result as scheduling data, always under the RESCHEDULE_EVENT type id.
 */
package com.avast.android.campaigns.converter.burger

import com.avast.analytics.proto.blob.campaignstracking.CampaignTrackingEvent
import com.avast.analytics.proto.blob.campaignstracking.Messagings
import com.avast.android.campaigns.tracking.CampaignEvent
import com.avast.android.tracking2.api.DomainEvent

internal class NotificationSafeGuardedBurgerConverter : AbstractCampaignBurgerConverter<CampaignEvent.NotificationSafeGuarded>() {
    override val supportedEvents = setOf("com.avast.android.campaigns.notification_safeguard")

    override fun castEvent(event: DomainEvent): CampaignEvent.NotificationSafeGuarded? = event as? CampaignEvent.NotificationSafeGuarded

    /**
     * Same id that MessagingRescheduledBurgerConverter uses for a SAFEGUARD reason.
     */
    override fun getEventTypeId(event: CampaignEvent.NotificationSafeGuarded) = EventTypeId.RESCHEDULE_EVENT.id

    override fun toCampaignTrackingEvent(event: CampaignEvent.NotificationSafeGuarded): CampaignTrackingEvent {
        val builder = Messagings.Builder()
        event.result.appendSchedulingResult(builder)

        // Starts from the event's own tracking builder, so its fields are kept alongside the
        // scheduling data.
        return event.sessionBuilder()
            .scheduling(builder.build())
            .build()
    }
}
