/*
 * Adds only the error of a creative failure to the tracking parameters, with no ad unit, label or
 * mediator.
 */
package com.avast.android.feed.converter.burger

import com.avast.analytics.sender.proto.CustomParam
import com.avast.android.feed.tracking.CardEvent

object CardCreativeFailedBurgerConverter : AbstractCardBurgerConverter() {

    override val eventTypes: IntArray =
        intArrayOf(27, 1, 15)

    override val supportedEvents: Set<String> =
        setOf("com.avast.android.feed2.card_creative_failed")

    /**
     * Events of any other type leave the list exactly as received.
     */
    override fun customizeParams(event: CardEvent, params: MutableList<CustomParam>): List<CustomParam> {
        if (event is CardEvent.CreativeFailed) {
            params.addCustomParams(
                "error" to event.cardData.error
            )
        }
        return params
    }
}
