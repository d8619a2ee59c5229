/*
 * Turns a native-ad placeholder-shown card event into a tracking event with event types 27, 1, 32,
 * adding the ad unit id, label and mediator from its nativeAdData.
 */
package com.avast.android.feed.converter.burger

import com.avast.analytics.sender.proto.CustomParam
import com.avast.android.feed.tracking.CardEvent

internal object CardNativeAdPlaceholderShownBurgerConverter : AbstractCardBurgerConverter() {

    override val eventTypes = intArrayOf(27, 1, 32)

    override val supportedEvents = setOf("com.avast.android.feed2.card_native_ad_placeholder_shown")

    override fun customizeParams(event: CardEvent, params: MutableList<CustomParam>): MutableList<CustomParam> {
        (event as? CardEvent.NativeAdPlaceholderShown)?.let {
            params.addCustomParams("adunit" to it.nativeAdData.adUnitId,
                "label" to it.nativeAdData.label,
                "mediator" to it.nativeAdData.mediator
            )
        }
        return params
    }
}
