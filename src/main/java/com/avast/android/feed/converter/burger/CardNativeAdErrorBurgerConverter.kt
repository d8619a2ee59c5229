/*
 * Adds the ad unit, label, mediator and error of a native ad error to the tracking parameters.
 */
package com.avast.android.feed.converter.burger

import com.avast.analytics.sender.proto.CustomParam
import com.avast.android.feed.tracking.CardEvent

object CardNativeAdErrorBurgerConverter : AbstractCardBurgerConverter() {

    override val eventTypes: IntArray =
        intArrayOf(27, 1, 11)

    override val supportedEvents: Set<String> =
        setOf("com.avast.android.feed2.card_native_ad_error")

    /**
     * Sends the same entries as the creative-error case but only for NativeAdError; any other
     * event type returns the passed list unaltered.
     */
    override fun customizeParams(event: CardEvent, params: MutableList<CustomParam>): List<CustomParam> {
        if (event is CardEvent.NativeAdError) {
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
