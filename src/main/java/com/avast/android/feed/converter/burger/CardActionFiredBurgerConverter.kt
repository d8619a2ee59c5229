/*
 * Turns a card action-fired tracking event into extra key/value pairs, appending ad details when
 * the event carries native ad data and the action's id and value in every matching case.
 */
package com.avast.android.feed.converter.burger

import com.avast.analytics.sender.proto.CustomParam
import com.avast.android.feed.tracking.CardEvent

object CardActionFiredBurgerConverter : AbstractCardBurgerConverter() {

    override val eventTypes: IntArray =
        intArrayOf(27, 1, 4)

    override val supportedEvents: Set<String> =
        setOf("com.avast.android.feed2.card_action_fired")

    /**
     * Any event that is not ActionFired comes back unchanged; when nativeAdData is null only
     * actionId and value are appended, and otherwise they follow the ad entries.
     */
    override fun customizeParams(event: CardEvent, params: MutableList<CustomParam>): List<CustomParam> {
        if (event is CardEvent.ActionFired) {
            event.nativeAdData?.let { ad ->
                params.addCustomParams(
                    "adunit" to ad.adUnitId,
                    "label" to ad.label
                )
            }
            event.nativeAdData?.let { ad ->
                params.addCustomParams(
                    "mediator" to ad.mediator,
                    "backup" to ad.isBackup,
                    "expired" to ad.isExpired,
                    "loadedTimestamp" to ad.loadTimeMillis
                )
            }
            val data = event.cardData
            params.addCustomParams(
                "actionId" to data.actionId,
                "value" to data.longValue
            )
        }
        return params
    }
}
