/*
 * Turns a query-mediator card event into a tracking event with event types 27, 1, 14, adding only
 * the mediator name.
 */
package com.avast.android.feed.converter.burger

import com.avast.analytics.sender.proto.CustomParam
import com.avast.android.feed.tracking.CardEvent

internal object CardQueryMediatorBurgerConverter : AbstractCardBurgerConverter() {

    override val eventTypes = intArrayOf(27, 1, 14)

    override val supportedEvents = setOf("com.avast.android.feed2.card_query_mediator")

    /**
     * The return type is List, but the same mutable list that was passed in is returned.
     */
    override fun customizeParams(event: CardEvent, params: MutableList<CustomParam>): List<CustomParam> {
        (event as? CardEvent.QueryMediator)?.let {
            params.addCustomParams("mediator" to it.nativeAdData.mediator
            )
        }
        return params
    }
}
