/*
 * Turns a native-ad-loaded card event into a tracking event with event types 27, 1, 5, adding the
 * ad unit id, label, mediator and load time from its nativeAdData.
 */
package com.avast.android.feed.converter.burger

import com.avast.analytics.sender.proto.CustomParam
import com.avast.android.feed.tracking.CardEvent

internal object CardNativeAdLoadedBurgerConverter : AbstractCardBurgerConverter() {

    override val eventTypes = intArrayOf(27, 1, 5)

    override val supportedEvents = setOf("com.avast.android.feed2.card_native_ad_loaded")

    override fun customizeParams(event: CardEvent, params: MutableList<CustomParam>): MutableList<CustomParam> {
        (event as? CardEvent.NativeAdLoaded)?.let {
            params.addCustomParams(
                "adunit" to it.nativeAdData.adUnitId,
                "label" to it.nativeAdData.label,
                "mediator" to it.nativeAdData.mediator,
                "wcp" to it.nativeAdData.isWithCreatives
            )
        }
        return params
    }
}
