/*
 * Adds the mediator and error of a failed card load; the ad unit and label are not sent.
 */
package com.avast.android.feed.converter.burger

import com.avast.analytics.sender.proto.CustomParam
import com.avast.android.feed.tracking.CardEvent

object CardLoadFailedBurgerConverter : AbstractCardBurgerConverter() {

    override val eventTypes: IntArray =
        intArrayOf(27, 1, 2)

    override val supportedEvents: Set<String> =
        setOf("com.avast.android.feed2.card_load_failed")

    /**
     * Only LoadFailed events add entries; any other event returns the passed list untouched.
     */
    override fun customizeParams(event: CardEvent, params: MutableList<CustomParam>): List<CustomParam> {
        if (event is CardEvent.LoadFailed) {
            val ad = event.nativeAdData
            params.addCustomParams(
                "mediator" to ad.mediator,
                "error" to event.cardData.error
            )
        }
        return params
    }
}
