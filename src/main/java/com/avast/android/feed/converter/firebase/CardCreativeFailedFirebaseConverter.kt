/*
 * Maps the card-creative-failed event to feed_card_creative_failed, sending the card's
 * error under the error key.
 */
package com.avast.android.feed.converter.firebase

import android.os.Bundle
import com.avast.android.feed.tracking.CardEvent

internal object CardCreativeFailedFirebaseConverter : AbstractCardFirebaseConverter() {

    override val supportedEvents = setOf("com.avast.android.feed2.card_creative_failed")

    override fun getFeedEventName(): String = "feed_card_creative_failed"

    override fun fillBundle(event: CardEvent, params: Bundle) {
        if (event is CardEvent.CreativeFailed) {
            params.putString("error", event.cardData.error)
        }
    }
}
