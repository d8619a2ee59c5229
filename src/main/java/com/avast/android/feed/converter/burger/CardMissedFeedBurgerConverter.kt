/*
 * Adds ad fields for a card missed by the feed, picking them by the runtime type of its optional
 * native ad data; unlike the added-later case it sends no time.
 */
package com.avast.android.feed.converter.burger

import com.avast.analytics.sender.proto.CustomParam
import com.avast.android.feed.tracking.AdCardNativeAdTrackingData
import com.avast.android.feed.tracking.AdvertisementCardNativeAdTrackingData
import com.avast.android.feed.tracking.CardEvent
import com.avast.android.feed.tracking.CommonNativeAdTrackingData

object CardMissedFeedBurgerConverter : AbstractCardBurgerConverter() {

    override val eventTypes: IntArray =
        intArrayOf(27, 1, 10)

    override val supportedEvents: Set<String> =
        setOf("com.avast.android.feed2.card_missed_feed")

    override fun customizeParams(event: CardEvent, params: MutableList<CustomParam>): List<CustomParam> {
        if (event is CardEvent.MissedFeed) {
            // A null nativeAdData matches neither is check, so the list comes back unchanged; data
            // matching both checks gets adunit, label and mediator, since the ifs are independent.
            val ad: CommonNativeAdTrackingData? = event.nativeAdData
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
        }
        return params
    }
}
