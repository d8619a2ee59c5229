/*
 * Turns the feed-shown event into a burger event with a fixed three-number event type, handing the
 * cache type and fallback flag to addCustomParams.
 */
package com.avast.android.feed.converter.burger

import com.avast.android.feed.tracking.FeedEvent

internal object FeedShownBurgerConverter : AbstractFeedBurgerConverter() {

    private val eventTypes = intArrayOf(27, 1, 1)
    private val supportedEvents = setOf("com.avast.android.feed2.feed_shown")

    override fun getEventTypes(): IntArray {
        return eventTypes
    }

    override fun getSupportedEvents(): Set<String> {
        return supportedEvents
    }

    override fun customizeParams(event: FeedEvent, params: List<Pair<String, Any>>): List<Pair<String, Any>> {
        // Only FeedEvent.Shown calls addCustomParams; any other event gets params back unchanged.
        if (event is FeedEvent.Shown) {
            addCustomParams(params,
                    "cache" to event.cacheType.toTrackingString(),
                    "fallback" to event.isFallback
            )
        }

        return params
    }

}
