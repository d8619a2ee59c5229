/*
 * Adds the ad unit id of a tapped banner ad to the tracking parameters and nothing else.
 */
package com.avast.android.feed.converter.burger

import com.avast.analytics.sender.proto.CustomParam
import com.avast.android.feed.tracking.CardEvent

object CardBannerAdTappedBurgerConverter : AbstractCardBurgerConverter() {

    override val eventTypes: IntArray =
        intArrayOf(27, 1, 25)

    override val supportedEvents: Set<String> =
        setOf("com.avast.android.feed2.card_banner_ad_tapped")

    /**
     * Returns the incoming list itself, with one adunit pair added only for BannerAdTapped events.
     */
    override fun customizeParams(event: CardEvent, params: MutableList<CustomParam>): List<CustomParam> {
        if (event is CardEvent.BannerAdTapped) {
            params.addCustomParams("adunit" to event.nativeAdData.adUnitId)
        }
        return params
    }
}
