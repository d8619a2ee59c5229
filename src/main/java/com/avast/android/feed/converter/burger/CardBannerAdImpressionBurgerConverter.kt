/*
 * Adds the ad unit id of a banner ad impression to the tracking parameters and nothing else.
 */
package com.avast.android.feed.converter.burger

import com.avast.analytics.sender.proto.CustomParam
import com.avast.android.feed.tracking.CardEvent

object CardBannerAdImpressionBurgerConverter : AbstractCardBurgerConverter() {

    override val eventTypes: IntArray =
        intArrayOf(27, 1, 23)

    override val supportedEvents: Set<String> =
        setOf("com.avast.android.feed2.card_banner_ad_impression")

    /**
     * Returns the incoming list itself, with one adunit pair added only for BannerAdImpression
     * events.
     */
    override fun customizeParams(event: CardEvent, params: MutableList<CustomParam>): List<CustomParam> {
        if (event is CardEvent.BannerAdImpression) {
            params.addCustomParams("adunit" to event.nativeAdData.adUnitId)
        }
        return params
    }
}
