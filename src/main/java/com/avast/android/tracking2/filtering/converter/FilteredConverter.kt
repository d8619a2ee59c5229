/*
 * Wraps another converter and forwards its consumer, name, type and supported events unchanged.
 * track passes an event on only if its id is supported and not banned, and a banned "*" blocks
 * every event.
 */
package com.avast.android.tracking2.filtering.converter

import com.avast.android.tracking2.api.Converter
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.api.Tracker
import kotlin.reflect.KClass

/**
 * A decorator of a {@link Converter} implementation that forbids certain events
 * to be tracked.
 */
internal class FilteredConverter<ConsumerEvent : Any>(
    private val bannedDomainEventIds: Set<String>,
    val converter: Converter<ConsumerEvent>
) : Converter<ConsumerEvent> {

    override fun setConsumer(tracker: Tracker<ConsumerEvent>) = converter.setConsumer(tracker)

    override val supportedEvents: Set<String>
        get() = converter.supportedEvents

    /**
     * Recomputed on each call from the wrapped converter's current supportedEvents; supported {a,
     * b} with banned {b} allows {a}.
     */
    fun getAllowedEventIds(): Set<String> {
        return when ("*" in bannedDomainEventIds) {
            true -> emptySet()
            false -> converter.supportedEvents.minus(bannedDomainEventIds)
        }
    }

    override fun convert(event: DomainEvent): ConsumerEvent? = converter.convert(event)

    override val name: String
        get() = converter.name

    override fun track(event: DomainEvent) {
        when (event.id in getAllowedEventIds()) {
            true -> converter.track(event)
            else -> {
                val msg = "Event ${event::class.java.simpleName} with id ${event.id} is supported but" +
                        " prohibited.Allowed events are ${getAllowedEventIds()}."
                // Unsupported ids also end up here, because they are absent from the allowed set,
                // and the exception propagates to the caller of track.
                throw IllegalArgumentException(msg)
            }
        }
    }

    override val consumerType: KClass<*>
        get() = converter.consumerType
}
