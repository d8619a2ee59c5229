/*
 * Turns the feed-loading-started event into a tracking event with event types 27, 1, 6, adding
 * connectivity and native-ad cache status.
 */
package com.avast.android.feed.converter.burger

import com.avast.analytics.sender.proto.CustomParam
import com.avast.android.feed.tracking.FeedEvent

internal object FeedLoadingStartedBurgerConverter : AbstractFeedBurgerConverter() {

    override val eventTypes = intArrayOf(27, 1, 6)

    override val supportedEvents = setOf("com.avast.android.feed2.feed_loading_started")

    override fun customizeParams(event: FeedEvent, params: MutableList<CustomParam>): MutableList<CustomParam> {
        (event as? FeedEvent.LoadingStarted)?.let {
            params.addCustomParams("connectivity" to it.connectivity,
                "ads" to it.nativeAdCacheStatus
            )
        }
        return params
    }
}
