/*
 * Adds the ad unit, label, mediator and error of a denied ad request to the event's parameter
 * list.
 */
package com.avast.android.feed.converter.burger

import com.avast.analytics.sender.proto.CustomParam
import com.avast.android.feed.tracking.CardEvent

object CardAdRequestDeniedBurgerConverter : AbstractCardBurgerConverter() {

    override val eventTypes: IntArray =
        intArrayOf(27, 1, 30)

    override val supportedEvents: Set<String> =
        setOf("com.avast.android.feed2.card_ad_request_denied")

    /**
     * Events other than AdRequestDenied pass through untouched; the returned list is the same
     * object that was passed in.
     */
    override fun customizeParams(event: CardEvent, params: MutableList<CustomParam>): List<CustomParam> {
        if (event is CardEvent.AdRequestDenied) {
            params.addCustomParams(
                "adunit" to event.nativeAdData.adUnitId,
                "label" to event.nativeAdData.label,
                "mediator" to event.nativeAdData.mediator,
                "error" to event.cardData.error
            )
        }
        return params
    }
}
