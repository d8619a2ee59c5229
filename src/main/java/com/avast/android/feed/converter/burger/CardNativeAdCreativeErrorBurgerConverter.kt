/*
 * Adds the ad unit, label, mediator and the reported error for a native ad creative error event.
 */
package com.avast.android.feed.converter.burger

import com.avast.analytics.sender.proto.CustomParam
import com.avast.android.feed.tracking.CardEvent

object CardNativeAdCreativeErrorBurgerConverter : AbstractCardBurgerConverter() {

    override val eventTypes: IntArray =
        intArrayOf(27, 1, 18)

    override val supportedEvents: Set<String> =
        setOf("com.avast.android.feed2.card_native_ad_creative_error")

    /**
     * The error comes from cardData while the other three values come from nativeAdData; other
     * event types pass through with params unchanged.
     */
    override fun customizeParams(event: CardEvent, params: MutableList<CustomParam>): List<CustomParam> {
        if (event is CardEvent.NativeAdCreativeError) {
            val ad = event.nativeAdData
            params.addCustomParams(
                "adunit" to ad.adUnitId,
                "label" to ad.label,
                "mediator" to ad.mediator,
                "error" to event.cardData.error
            )
        }
        return params
    }
}
