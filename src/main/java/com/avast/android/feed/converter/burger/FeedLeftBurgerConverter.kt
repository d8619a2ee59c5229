/*
 * Turns the feed-left event into a tracking event with event types 27, 1, 13, sending its
 * timeMillis under the key time.
 */
package com.avast.android.feed.converter.burger

import com.avast.analytics.sender.proto.CustomParam
import com.avast.android.feed.tracking.FeedEvent

internal object FeedLeftBurgerConverter : AbstractFeedBurgerConverter() {

    override val eventTypes = intArrayOf(27, 1, 13)

    override val supportedEvents = setOf("com.avast.android.feed2.feed_left")

    override fun customizeParams(event: FeedEvent, params: MutableList<CustomParam>): MutableList<CustomParam> {
        (event as? FeedEvent.Left)?.let {
            params.addCustomParams("time" to it.timeMillis
            )
        }
        return params
    }
}
