/*
 * Adds the ad unit, label, mediator and error of a waterfall error event, together with a constant
 * inwtf flag.
 */
package com.avast.android.feed.converter.burger

import com.avast.analytics.sender.proto.CustomParam
import com.avast.android.feed.tracking.CardEvent

object CardAvastWaterfallErrorBurgerConverter : AbstractCardBurgerConverter() {

    override val eventTypes: IntArray =
        intArrayOf(27, 1, 11)

    override val supportedEvents: Set<String> =
        setOf("com.avast.android.feed2.card_avast_waterfall_error")

    override fun customizeParams(event: CardEvent, params: MutableList<CustomParam>): List<CustomParam> {
        if (event is CardEvent.AvastWaterfallError) {
            // inwtf is the literal true for every matching event and is not read from the event;
            // other event types leave params unchanged.
            params.addCustomParams(
                "adunit" to event.nativeAdData.adUnitId,
                "label" to event.nativeAdData.label,
                "mediator" to event.nativeAdData.mediator,
                "error" to event.cardData.error,
                "inwtf" to true
            )
        }
        return params
    }
}
