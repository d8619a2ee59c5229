/*
 * Adds details of a card that was added later, choosing ad fields by the runtime type of its
 * native ad data and always appending the time.
 */
package com.avast.android.feed.converter.burger

import com.avast.analytics.sender.proto.CustomParam
import com.avast.android.feed.tracking.AdCardNativeAdTrackingData
import com.avast.android.feed.tracking.AdvertisementCardNativeAdTrackingData
import com.avast.android.feed.tracking.CardEvent

object CardAddedLaterBurgerConverter : AbstractCardBurgerConverter() {

    override val eventTypes: IntArray =
        intArrayOf(27, 1, 9)

    override val supportedEvents: Set<String> =
        setOf("com.avast.android.feed2.card_added_later")

    override fun customizeParams(event: CardEvent, params: MutableList<CustomParam>): List<CustomParam> {
        if (event is CardEvent.AddedLater) {
            val ad = event.nativeAdData
            // The two type checks are separate ifs, not else-if, so data matching both yields
            // adunit, label and mediator, while data matching neither adds only time.
            if (ad is AdCardNativeAdTrackingData) {
                params.addCustomParams(
                    "adunit" to ad.adUnitId,
                    "label" to ad.label
                )
            }
            if (ad is AdvertisementCardNativeAdTrackingData) {
                params.addCustomParams(
                    "mediator" to ad.mediator
                )
            }
            params.addCustomParams(
                "time" to event.cardData.delayInMillis
            )
        }
        return params
    }
}
