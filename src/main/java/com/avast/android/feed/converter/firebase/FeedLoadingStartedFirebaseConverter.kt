/*
 * Converts the feed-loading-started event straight into a Firebase event. It fills feed_id, tags
 * and connectivity from the event and returns null for any other event. Unlike the card
 * converters, it builds the whole bundle itself.
 */
package com.avast.android.feed.converter.firebase

import android.os.Bundle
import com.avast.android.feed.tracking.FeedEvent
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.firebase.AbstractFirebaseConverter
import com.avast.android.tracking2.firebase.FirebaseEvent

internal object FeedLoadingStartedFirebaseConverter : AbstractFirebaseConverter() {

    override val supportedEvents = setOf("com.avast.android.feed2.feed_loading_started")

    override fun convert(event: DomainEvent): FirebaseEvent? {
        // The check is for FeedEvent.LoadingStarted itself, so other FeedEvent kinds also give
        // null.
        if (event is FeedEvent.LoadingStarted) {
            val bundle = Bundle()

            bundle.putString("feed_id", event.feedData.shortId)
            bundle.putString("tags", event.sessionData.tags)
            bundle.putString("connectivity", event.connectivity)

            return FirebaseEvent("feed_loading_started", bundle)
        }

        return null
    }

}
