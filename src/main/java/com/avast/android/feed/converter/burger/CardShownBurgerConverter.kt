/*
 * Turns a card-shown event into a tracking event with event types 27, 1, 3, adding ad details only
 * when the card carries nativeAdData.
 */
package com.avast.android.feed.converter.burger

import com.avast.analytics.sender.proto.CustomParam
import com.avast.android.feed.tracking.CardEvent

internal object CardShownBurgerConverter : AbstractCardBurgerConverter() {

    override val eventTypes = intArrayOf(27, 1, 3)

    override val supportedEvents = setOf("com.avast.android.feed2.card_shown")

    override fun customizeParams(event: CardEvent, params: MutableList<CustomParam>): List<CustomParam> {
        (event as? CardEvent.Shown)?.let {
            // When nativeAdData is null, neither block runs and params are returned unchanged.
            it.nativeAdData?.let { nativeAdData ->
                params.addCustomParams("adunit" to nativeAdData.adUnitId,
                    "label" to nativeAdData.label
                )
            }
            // This checks the same nativeAdData again, so both blocks run or neither does. A card
            // with an ad ends with adunit, label, mediator, backup, expired and loadedTimestamp,
            // in that order.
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
