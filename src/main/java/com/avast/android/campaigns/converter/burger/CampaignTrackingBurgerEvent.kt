/*
 * Burger event that carries a CampaignTrackingEvent encoded as its blob, with blob type 1, under
 * the given event type; the base campaign converter builds these in convertAll.
 */
package com.avast.android.campaigns.converter.burger

import com.avast.analytics.proto.blob.campaignstracking.CampaignTrackingEvent
import com.avast.android.burger.event.TemplateBurgerEvent

class CampaignTrackingBurgerEvent(eventType: IntArray, campaignTrackingEvent: CampaignTrackingEvent) :
    TemplateBurgerEvent(
        TemplateBurgerEvent.newBuilder().setEventTypes(eventType)
            .setBlobType(1).setBlob(campaignTrackingEvent.encode())
    ) {
    override fun toString(): String {
        return super.toString()
    }

    companion object
}
