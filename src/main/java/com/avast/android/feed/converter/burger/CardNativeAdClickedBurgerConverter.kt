/*
 * Adds the ad unit, label and mediator of a clicked native ad to the tracking parameters.
 */
package com.avast.android.feed.converter.burger

import com.avast.analytics.sender.proto.CustomParam
import com.avast.android.feed.tracking.CardEvent

object CardNativeAdClickedBurgerConverter : AbstractCardBurgerConverter() {

    override val eventTypes: IntArray =
        intArrayOf(27, 1, 27)

    override val supportedEvents: Set<String> =
        setOf("com.avast.android.feed2.card_native_ad_clicked")

    /**
     * No error or click-specific value is added; events other than NativeAdClicked return the list
     * unchanged.
     */
    override fun customizeParams(event: CardEvent, params: MutableList<CustomParam>): List<CustomParam> {
        if (event is CardEvent.NativeAdClicked) {
            val ad = event.nativeAdData
            params.addCustomParams(
                "adunit" to ad.adUnitId,
                "label" to ad.label,
                "mediator" to ad.mediator
            )
        }
        return params
    }
}
