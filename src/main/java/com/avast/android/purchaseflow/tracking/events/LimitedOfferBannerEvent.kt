/*
 * Models limited-offer banner tracking events, where impression, CTA click and close each map to
 * their own ID suffix through EventType, along with timing and campaign fields.
 */
package com.avast.android.purchaseflow.tracking.events

/**
 * remainingTime is optional and defaults to null; every other field must be given.
 */
data class LimitedOfferBannerEvent(
    val sessionId: String,
    val eventType: EventType,
    val totalTime: Long,
    val campaignId: String,
    val campaignCategory: String,
    val remainingTime: Long? = null,
) : BasePurchaseFlowEvent(sessionId) {

    enum class EventType(val eventName: String) {
        IMPRESSION("limited_offer_banner_impression"),
        CTA_CLICK("limited_offer_banner_cta_click"),
        CLOSE("limited_offer_banner_close")
    }

    private val eventName = eventType.eventName

    override val eventSuffix: String
        get() = eventName
}
