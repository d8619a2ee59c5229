/*
 * Maps the card-added-later event to feed_card_added_later, adding the card's delay as a long
 * under the key delay.
 */
package com.avast.android.feed.converter.firebase

import android.os.Bundle
import com.avast.android.feed.tracking.CardEvent

internal object CardAddedLaterFirebaseConverter : AbstractCardFirebaseConverter() {

    override val supportedEvents = setOf("com.avast.android.feed2.card_added_later")

    override fun getFeedEventName(): String = "feed_card_added_later"

    override fun fillBundle(event: CardEvent, params: Bundle) {
        if (event is CardEvent.AddedLater) {
            params.putLong("delay", event.cardData.delayInMillis)
        }
    }
}
