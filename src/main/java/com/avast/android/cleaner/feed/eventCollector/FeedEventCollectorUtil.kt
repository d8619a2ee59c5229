/*
 * Registers the collector tracker as a consumer and adds a converter for every feed and card event
 * id.
 */
package com.avast.android.cleaner.feed.eventCollector

import com.avast.android.feed.tracking.CardEvent
import com.avast.android.feed.tracking.FeedEvent
import com.avast.android.tracking2.api.Converter
import com.avast.android.tracking2.api.ConverterInitializer

fun ConverterInitializer<Converter<*>>.registerEventCollector(eventCollectorTracker: EventCollectorTracker) {

    // Register the event collector consumer
    initConsumer(eventCollectorTracker)

    // A converter accepts only one id, so each id gets its own instance.
    FeedEvent.getEventNames().forEach {
        initConverter(EventCollectorConverter(it))
    }

    CardEvent.getCardEventNames().forEach {
        initConverter(EventCollectorConverter(it))
    }
}
