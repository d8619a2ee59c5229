/*
 * Turns a card-swiped event into a tracking event with event types 27, 1, 18, adding ad details
 * only when the card carries nativeAdData.
 */
package com.avast.android.feed.converter.burger

import com.avast.analytics.sender.proto.CustomParam
import com.avast.android.feed.tracking.CardEvent

internal object CardSwipedBurgerConverter : AbstractCardBurgerConverter() {

    override val eventTypes = intArrayOf(27, 1, 18)

    override val supportedEvents = setOf("com.avast.android.feed2.card_swiped")

    override fun customizeParams(event: CardEvent, params: MutableList<CustomParam>): List<CustomParam> {
        (event as? CardEvent.Swiped)?.let {
            // A null nativeAdData skips both blocks and leaves params untouched.
            it.nativeAdData?.let { nativeAdData ->
                params.addCustomParams("adunit" to nativeAdData.adUnitId,
                    "label" to nativeAdData.label
                )
            }
            // Because this tests the same value as the block above, the six params are added
            // together or not at all: adunit and label first, then mediator, backup, expired and
            // loadedTimestamp.
            it.nativeAdData?.let { nativeAdData ->
                params.addCustomParams("mediator" to nativeAdData.mediator,
                    "backup" to nativeAdData.isBackup,
                    "expired" to nativeAdData.isExpired,
                    "loadedTimestamp" to nativeAdData.loadTimeMillis
                )
            }
        }
        return params
    }
}
