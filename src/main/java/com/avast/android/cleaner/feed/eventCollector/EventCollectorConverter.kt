/*
 * Adapts tracking domain events into feed events for the event-collector consumer, with one
 * instance per event id.
 */
package com.avast.android.cleaner.feed.eventCollector

import com.avast.android.feed.tracking.AbstractFeedEvent
import com.avast.android.tracking2.api.ConverterTemplate
import com.avast.android.tracking2.api.DomainEvent
import kotlin.reflect.KClass

class EventCollectorConverter(
    domainId: String
) : ConverterTemplate<AbstractFeedEvent>() {

    override val consumerType: KClass<*> = EventCollectorTracker::class

    override val name: String = "event_collector"

    /**
     * Each converter handles only the single id it was built with.
     */
    override val supportedEvents: Set<String> = setOf(domainId)

    public override fun convert(event: DomainEvent): AbstractFeedEvent? {
        // Events that are not AbstractFeedEvent are cast to null.
        return event as? AbstractFeedEvent
    }
}
