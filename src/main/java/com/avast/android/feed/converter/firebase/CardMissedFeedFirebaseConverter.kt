/*
 * Maps the card-missed-feed event to feed_card_missed_feed, with only the common card keys and no
 * extra values.
 */
package com.avast.android.feed.converter.firebase

import android.os.Bundle
import com.avast.android.feed.tracking.CardEvent

internal object CardMissedFeedFirebaseConverter : AbstractCardFirebaseConverter() {

    override val supportedEvents = setOf("com.avast.android.feed2.card_missed_feed")

    override fun getFeedEventName(): String = "feed_card_missed_feed"

    override fun fillBundle(event: CardEvent, params: Bundle) = Unit

}
