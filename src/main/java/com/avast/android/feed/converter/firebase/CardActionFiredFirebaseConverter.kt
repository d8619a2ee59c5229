/*
 * Maps the card-action-fired event to feed_card_tapped, adding the card value as a long.
 */
package com.avast.android.feed.converter.firebase

import android.os.Bundle
import com.avast.android.feed.tracking.CardEvent

internal object CardActionFiredFirebaseConverter : AbstractCardFirebaseConverter() {

    override val supportedEvents = setOf("com.avast.android.feed2.card_action_fired")

    override fun getFeedEventName(): String = "feed_card_tapped"

    override fun fillBundle(event: CardEvent, params: Bundle) {
        if (event is CardEvent.ActionFired) {
            // A null value is sent as 0, so a tap with no value looks the same as a zero value.
            params.putLong("value", event.cardData.longValue ?: 0L)
        }
    }
}
