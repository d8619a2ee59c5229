/*
 * Turns a native-ad-shown card event into a tracking event with event types 27, 1, 33, adding the
 * ad unit id, label, mediator and load time.
 */
package com.avast.android.feed.converter.burger

import com.avast.analytics.sender.proto.CustomParam
import com.avast.android.feed.tracking.CardEvent

internal object CardNativeAdShownBurgerConverter : AbstractCardBurgerConverter() {

    override val eventTypes = intArrayOf(27, 1, 33)

    override val supportedEvents = setOf("com.avast.android.feed2.card_native_ad_shown")

    override fun customizeParams(event: CardEvent, params: MutableList<CustomParam>): MutableList<CustomParam> {
        (event as? CardEvent.NativeAdShown)?.let {
            params.addCustomParams(
                "adunit" to it.nativeAdData.adUnitId,
                "label" to it.nativeAdData.label,
                "mediator" to it.nativeAdData.mediator,
                "loadedTimestamp" to it.nativeAdData.loadTimeMillis
            )
        }
        return params
    }
}
