/*
 * Turns the feed-parsing-finished feed event into a burger event: it claims one event name,
 * reports a fixed three-number event type, and hands the cache type, fallback flag and parsing
 * reason to addCustomParams.
 */
package com.avast.android.feed.converter.burger

import com.avast.analytics.sender.proto.CustomParam
import com.avast.android.feed.tracking.FeedEvent

internal object FeedParsingFinishedBurgerConverter : AbstractFeedBurgerConverter() {

    override val eventTypes = intArrayOf(27, 1, 7)
    override val supportedEvents = setOf("com.avast.android.feed2.feed_parsing_finished")

    override fun customizeParams(event: FeedEvent, params: MutableList<CustomParam>): List<CustomParam> {
        // Any other FeedEvent skips addCustomParams, so params comes back exactly as received.
        if (event is FeedEvent.ParsingFinished) {
            params.addCustomParams(
                "cache" to event.cacheType.toTrackingString(),
                "fallback" to event.isFallback,
                "reason" to event.reason.trackingString
            )
        }

        // The list passed in is returned; the result of addCustomParams is not used here.
        return params
    }

}
