/*
 * Declares the event types and event name for a loaded ad card but adds no parameters of its own.
 */
package com.avast.android.feed.converter.burger

import com.avast.analytics.sender.proto.CustomParam
import com.avast.android.feed.tracking.CardEvent

object CardLoadedBurgerConverter : AbstractCardBurgerConverter() {

    override val eventTypes: IntArray =
        intArrayOf(27, 1, 17)

    override val supportedEvents: Set<String> =
        setOf("com.avast.android.feed2.card_ad_card_loaded")

    /**
     * Returns params as given for any event, whatever its type.
     */
    override fun customizeParams(event: CardEvent, params: MutableList<CustomParam>): List<CustomParam> {
        return params
    }
}
