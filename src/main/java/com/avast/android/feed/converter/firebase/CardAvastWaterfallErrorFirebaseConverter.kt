/*
 * Maps the waterfall error card event to feed_creative_load_failed, the same name the native ad
 * creative error uses.
 */
package com.avast.android.feed.converter.firebase

import android.os.Bundle
import com.avast.android.feed.tracking.CardEvent

internal object CardAvastWaterfallErrorFirebaseConverter : AbstractCardFirebaseConverter() {

    override val supportedEvents = setOf("com.avast.android.feed2.card_avast_waterfall_error")

    override fun getFeedEventName(): String = "feed_creative_load_failed"

    override fun fillBundle(event: CardEvent, params: Bundle) {
        if (event is CardEvent.AvastWaterfallError) {
            // The inwtf flag is the only key that tells this error apart from the native ad
            // creative error.
            params.putBoolean("inwtf", true)
        }
    }
}
