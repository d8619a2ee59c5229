/*
 * Records a failed banner ad by appending only its ad unit id and the error to the parameters.
 */
package com.avast.android.feed.converter.burger

import com.avast.analytics.sender.proto.CustomParam
import com.avast.android.feed.tracking.CardEvent

object CardBannerAdFailedBurgerConverter : AbstractCardBurgerConverter() {

    override val eventTypes: IntArray =
        intArrayOf(27, 1, 24)

    override val supportedEvents: Set<String> =
        setOf("com.avast.android.feed2.card_banner_ad_failed")

    /**
     * Other event types get the list back unchanged; in every case the same list is mutated and
     * returned.
     */
    override fun customizeParams(event: CardEvent, params: MutableList<CustomParam>): List<CustomParam> {
        if (event is CardEvent.BannerAdFailed) {
            params.addCustomParams(
                "adunit" to event.nativeAdData.adUnitId,
                "error" to event.cardData.error
            )
        }
        return params
    }
}
