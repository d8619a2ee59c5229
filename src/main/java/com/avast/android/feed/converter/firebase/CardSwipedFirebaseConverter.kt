/*
 * Maps the card-swiped event to feed_card_dismiss, with only the common card keys.
 */
package com.avast.android.feed.converter.firebase

import android.os.Bundle
import com.avast.android.feed.tracking.CardEvent

internal object CardSwipedFirebaseConverter : AbstractCardFirebaseConverter() {

    override val supportedEvents = setOf("com.avast.android.feed2.card_swiped")

    override fun getFeedEventName(): String = "feed_card_dismiss"

    override fun fillBundle(event: CardEvent, params: Bundle) = Unit

}
