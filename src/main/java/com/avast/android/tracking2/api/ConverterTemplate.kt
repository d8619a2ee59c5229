/*
 * Implements Converter.track as a fixed sequence: check the event id against supportedEvents, log
 * the event, convert it, then pass each result to the consumer tracker. Subclasses pick single or
 * multiple mode by overriding isMultiple.
 */
package com.avast.android.tracking2.api

import com.avast.android.tracking2.logging.LH

abstract class ConverterTemplate<ConsumerEvent> : Converter<ConsumerEvent> {

    /**
     * Stays uninitialized until setConsumer runs, so tracking a convertible event before then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var consumer: Tracker<ConsumerEvent>

    override fun setConsumer(tracker: Tracker<ConsumerEvent>) {
        consumer = tracker
    }

    protected open fun convertAll(event: DomainEvent) = emptyList<ConsumerEvent>()

    protected open fun isMultiple() = false

    final override fun track(event: DomainEvent) {
        val converterName = this::class.java.simpleName
        val eventName = event::class.java.simpleName

        // An unsupported id throws IllegalArgumentException, so nothing is converted or forwarded.
        require(event.id in supportedEvents) {
            "Event $eventName with id ${event.id} is not supported by this ($converterName)converter. Supported events are $supportedEvents."
        }

        LH.domainEventLogger.debug("Converter $converterName received event $eventName (id: ${event.id}): $event")

        // In multiple mode convert is never called, and the default convertAll returns an empty
        // list, so nothing is forwarded unless convertAll is overridden.
        if (isMultiple()) {
            for (convertedEvent in convertAll(event)) {
                consumer.track(convertedEvent)
                LH.domainEventLogger.debug("Converter $converterName forwarded converted event: $convertedEvent")
            }
        } else {
            // A null result from convert drops the event without forwarding it.
            convert(event)?.let { convertedEvent ->
                consumer.track(convertedEvent)
                LH.domainEventLogger.debug("Converter $converterName forwarded converted event: $convertedEvent")
            }
        }
    }
}
