/*
 * Turns the feed-shown event into a burger event with a fixed three-number event type, handing the
 * cache type and fallback flag to addCustomParams.
 */
package com.avast.android.feed.converter.burger

import com.avast.analytics.sender.proto.CustomParam
import com.avast.android.feed.tracking.FeedEvent

internal object FeedShownBurgerConverter : AbstractFeedBurgerConverter() {

    override val eventTypes = intArrayOf(27, 1, 1)
    override val supportedEvents = setOf("com.avast.android.feed2.feed_shown")

    override fun customizeParams(event: FeedEvent, params: MutableList<CustomParam>): List<CustomParam> {
        // Only FeedEvent.Shown calls addCustomParams; any other event gets params back unchanged.
        if (event is FeedEvent.Shown) {
            params.addCustomParams(
                "cache" to event.cacheType.toTrackingString(),
                "fallback" to event.isFallback
            )
        }

        return params
    }

}
