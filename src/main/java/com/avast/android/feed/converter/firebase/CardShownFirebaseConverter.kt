/*
 * Maps the card-shown event to feed_card_shown, adding the card's additionalCardId and sometimes an
 * action suffix.
 */
package com.avast.android.feed.converter.firebase

import android.os.Bundle
import com.avast.android.feed.tracking.CardEvent

internal object CardShownFirebaseConverter : AbstractCardFirebaseConverter() {

    override val supportedEvents = setOf("com.avast.android.feed2.card_shown")

    override fun getFeedEventName(): String = "feed_card_shown"

    override fun fillBundle(event: CardEvent, params: Bundle) {
        if (event is CardEvent.Shown) {
            val nativeAdData = event.nativeAdData
            val isWcp = event.cardData.showMediaFlag

            params.putString("card_additional_id", event.cardData.additionalCardId)
            // The suffix needs ad data marked as an advertisement and a known wcp value. For
            // example, wcp true gives :wcp, false gives :wc, and null adds no key.
            if (nativeAdData != null && nativeAdData.isAdvertisement && isWcp != null) {
                params.putString("action_suffix", if (isWcp) ":wcp" else ":wc")
            }
        }
    }
}
