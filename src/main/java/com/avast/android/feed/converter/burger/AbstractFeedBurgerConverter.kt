/*
 * Base converter that turns feed tracking events into template events built from the feed's
 * tracking data and its session, timestamp and tags params. Subclasses give the event type codes
 * and must implement param customization; convert stays overridable, and input that is not a
 * FeedEvent yields null.
 */
package com.avast.android.feed.converter.burger

import com.avast.analytics.sender.proto.CustomParam
import com.avast.android.burger.event.TemplateBurgerEvent
import com.avast.android.feed.tracking.FeedEvent
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.burger.AbstractBurgerConverter

abstract class AbstractFeedBurgerConverter : AbstractBurgerConverter() {

    override fun convert(event: DomainEvent): TemplateBurgerEvent? {
        return if (event is FeedEvent) {
            BurgerEvent(
                eventTypes,
                event.createFeedBuilder().build(),
                customizeParams(event, event.getFeedParams())
            )
        } else {
            null
        }
    }

    abstract val eventTypes: IntArray

    abstract fun customizeParams(event: FeedEvent, params: MutableList<CustomParam>): List<CustomParam>
}
