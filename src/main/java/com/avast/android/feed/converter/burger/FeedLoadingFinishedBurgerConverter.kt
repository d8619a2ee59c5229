/*
 * Turns the feed-loading-finished event into a tracking event with event types 27, 1, 8, adding
 * the cache type and whether a fallback was used.
 */
package com.avast.android.feed.converter.burger

import com.avast.analytics.sender.proto.CustomParam
import com.avast.android.feed.tracking.FeedEvent

internal object FeedLoadingFinishedBurgerConverter : AbstractFeedBurgerConverter() {

    override val eventTypes = intArrayOf(27, 1, 8)

    override val supportedEvents = setOf("com.avast.android.feed2.feed_loading_finished")

    override fun customizeParams(event: FeedEvent, params: MutableList<CustomParam>): MutableList<CustomParam> {
        (event as? FeedEvent.LoadingFinished)?.let {
            params.addCustomParams("cache" to it.cacheType.toTrackingString(),
                "fallback" to it.isFallback
            )
        }
        return params
    }
}
