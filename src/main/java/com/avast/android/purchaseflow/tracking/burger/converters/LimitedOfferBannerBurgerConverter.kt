/*
 * Turns a LimitedOfferBannerEvent into a purchase flow Burger event. The banner action picks the
 * code, and the message carries the session id, the campaign, and the banner's total and remaining
 * time. One instance is made per EventType, which sets only its supported event name.
 */
package com.avast.android.purchaseflow.tracking.burger.converters

import com.avast.analytics.proto.blob.mobilepurchaseflow.Campaign
import com.avast.analytics.proto.blob.mobilepurchaseflow.LimitedOfferBanner
import com.avast.analytics.proto.blob.mobilepurchaseflow.PurchaseFlow
import com.avast.android.burger.event.TemplateBurgerEvent
import com.avast.android.purchaseflow.tracking.burger.PurchaseFlowBurgerEvent
import com.avast.android.purchaseflow.tracking.events.LimitedOfferBannerEvent
import com.avast.android.purchaseflow.tracking.util.nullIfEmpty
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.burger.AbstractBurgerConverter

class LimitedOfferBannerBurgerConverter(
    private val eventType: LimitedOfferBannerEvent.EventType
) : AbstractBurgerConverter() {
    override val supportedEvents: Set<String> = setOf("com.avast.android.purchaseflow.${eventType.eventName}")

    /**
     * IMPRESSION, CTA_CLICK and CLOSE map to 24, 25 and 26. With no else branch, every EventType
     * constant needs a case here.
     */
    private fun mapEventType(type: LimitedOfferBannerEvent.EventType): Int = when (type) {
        LimitedOfferBannerEvent.EventType.IMPRESSION -> 24
        LimitedOfferBannerEvent.EventType.CTA_CLICK -> 25
        LimitedOfferBannerEvent.EventType.CLOSE -> 26
    }

    override fun convert(event: DomainEvent): TemplateBurgerEvent? {
        val domainEvent = (event as? LimitedOfferBannerEvent) ?: return null
        // The code is read from the event itself, not from the constructor's eventType.
        val pfEventCode = mapEventType(domainEvent.eventType)
        val data = PurchaseFlow.Builder().apply {
            session_id = domainEvent.sessionId
            campaign = Campaign.Builder().apply {
                // Campaign id and category go through nullIfEmpty, unlike the campaign fields in
                // the messaging and overlay converters.
                campaign_id = domainEvent.campaignId.nullIfEmpty()
                category = domainEvent.campaignCategory.nullIfEmpty()
            }.build()
            // Both times are copied as given, with no unit conversion.
            limited_offer_banner = LimitedOfferBanner.Builder().apply {
                total_time = domainEvent.totalTime
                remaining_time = domainEvent.remainingTime
            }.build()
        }.build()
        return PurchaseFlowBurgerEvent(pfEventCode, data)
    }
}
