/*
 * Turns a native-ad impression card event into a tracking event with event types 27, 1, 26, adding
 * the ad unit id, label and mediator from its nativeAdData as custom params.
 */
package com.avast.android.feed.converter.burger

import com.avast.analytics.sender.proto.CustomParam
import com.avast.android.feed.tracking.CardEvent

internal object CardNativeAdImpressionBurgerConverter : AbstractCardBurgerConverter() {

    override val eventTypes = intArrayOf(27, 1, 26)

    override val supportedEvents = setOf("com.avast.android.feed2.card_native_ad_impression")

    override fun customizeParams(event: CardEvent, params: MutableList<CustomParam>): MutableList<CustomParam> {
        (event as? CardEvent.NativeAdImpression)?.let {
            params.addCustomParams("adunit" to it.nativeAdData.adUnitId,
                "label" to it.nativeAdData.label,
                "mediator" to it.nativeAdData.mediator
            )
        }
        return params
    }
}
