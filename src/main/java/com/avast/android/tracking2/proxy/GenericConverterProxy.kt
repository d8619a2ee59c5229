/*
 * Buffers domain events or routes them to converters, depending on the atomic enabled flag.
 * Trackers are indexed by class. A converter is bound to the first tracker assignable to its
 * consumer type and then indexed under each event id that converterDomainEventsFunction returns.
 * Converters with no fitting tracker wait in a pending set until initConsumer supplies one.
 * Buffered events are only read or emptied through collectEvents and clearEvents.
 */
package com.avast.android.tracking2.proxy

import com.avast.android.tracking2.api.Converter
import com.avast.android.tracking2.api.ConverterInitializer
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.api.StandaloneTracking
import com.avast.android.tracking2.api.Tracker
import com.avast.android.tracking2.filtering.converter.FilteredConverter
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.Collections
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.reflect.KClass

/**
 * A proxy that can store [DomainEvent]s just like any tracker. The stored events can be read with
 * [collectEvents] and removed with [clearEvents].
 *
 * When the proxy is disabled ([enabled] is false) the proxy doesn't store the [DomainEvent]s
 * internally but just sends them to the converters attached with [initConverter].
 */
open class GenericConverterProxy<T : Converter<*>> constructor(
    enabled: Boolean = false,
    trackers: List<Tracker<*>> = emptyList(),
    private val converterDomainEventsFunction: (Converter<*>) -> Set<String> = { it.converterIds },
) : Tracker<DomainEvent>, ConverterInitializer<T>, StandaloneTracking<T> {

    // Serializes every change to convertersByDomainId made by initConverter and clearConverters,
    // and the lookups in track.
    private val lock = Any()
    private val trackersByClass: MutableMap<KClass<*>, Tracker<*>> = Collections.synchronizedMap(mutableMapOf())
    // Each value is a CopyOnWriteArraySet, so track iterates over a snapshot even while
    // initConverter adds to it.
    private val convertersByDomainId: MutableMap<String, MutableSet<Converter<*>>> = HashMap()
    private val pendingConverters: MutableSet<Converter<*>> = Collections.synchronizedSet(HashSet())
    private val enabled: AtomicBoolean = AtomicBoolean(enabled)
    private val events: MutableList<DomainEvent> = mutableListOf()
    private val mutex = Mutex()

    /**
     * Returns the class of the wrapped converter for a [FilteredConverter], otherwise the class of this converter.
     */
    private fun Converter<*>.getConverterClass(): Class<*> {
        // A FilteredConverter is compared by its wrapped converter's class, falling back to its
        // own class when nothing is wrapped.
        return if (this is FilteredConverter<*>) {
            converter?.javaClass ?: javaClass
        } else javaClass
    }

    init {
        // Runs after the property initializers, so the maps exist; pendingConverters is still
        // empty, so this only fills trackersByClass.
        trackers.forEach { initConsumer(it) }
    }

    fun clearEvents() {
        // runBlocking lets non-suspending callers take the coroutine mutex, blocking the calling
        // thread until it is free.
        runBlocking {
            mutex.withLock {
                events.clear()
            }
        }
    }

    fun clearConverters() {
        synchronized(lock) {
            convertersByDomainId.clear()
        }
        // Converters still waiting for a tracker are dropped as well, not only the bound ones.
        pendingConverters.clear()
    }

    override fun initConsumer(tracker: Tracker<*>) {
        // Keyed by exact class, so a second tracker of the same class replaces the first, while
        // converters already bound keep the old one.
        trackersByClass[tracker::class] = tracker

        if (pendingConverters.isNotEmpty()) {
            val convertersToInit = synchronized(pendingConverters) {
                // Iterating a synchronizedSet needs its monitor held, so a filtered copy is taken
                // first and initialized outside the lock.
                pendingConverters.filter { it.consumerType.java.isAssignableFrom(tracker.javaClass) }
            }
            @Suppress("UNCHECKED_CAST")
            convertersToInit.forEach { initConverter(it as T) }
            pendingConverters.removeAll(convertersToInit)
        }
    }

    /**
     * Collects all [DomainEvent]s and returns them as a list.
     */
    fun collectEvents(): List<DomainEvent> {
        return runBlocking {
            mutex.withLock {
                events.toList()
            }
        }
    }

    /**
     * A facility to attach a converter that can convert a [DomainEvent] to
     * an appropriate tracker's event[Converter] and attach a [Tracker] to it.
     * Without a matching tracker the converter is kept until one is added with [initConsumer].
     */
    override fun initConverter(converter: T) {
        // Tracker classes that are subtypes of the converter's consumerType qualify; with several
        // matches, map iteration order picks one.
        val consumer = trackersByClass
            .filterKeys { converter.consumerType.java.isAssignableFrom(it.java) }
            .values
            .firstOrNull()

        if (consumer != null) {
            @Suppress("UNCHECKED_CAST")
            (converter as Converter<Any?>).setConsumer(consumer as Tracker<Any?>)

            synchronized(lock) {
                converterDomainEventsFunction(converter).forEach { domainEventId ->
                    convertersByDomainId[domainEventId]?.apply {
                        // One converter per class per event id: a second instance of the same
                        // class for event "x" is skipped, while a different class is added.
                        if (none { converterClass -> converterClass.getConverterClass() == converter.getConverterClass() }) {
                            add(converter)
                        }
                    } ?: run { convertersByDomainId[domainEventId] = CopyOnWriteArraySet(listOf(converter)) }
                }
            }
        } else {
            pendingConverters.add(converter)
        }
    }

    /**
     * @param value when true events are collected "offline" and when it is false they are passed to converters
     */
    fun setEnabled(value: Boolean) {
        // Switching the flag neither flushes nor replays events already buffered.
        enabled.set(value)
    }

    /**
     * If the proxy is enabled, collect the given [domainEvent].
     * Otherwise, pass the [domainEvent] to converters.
     */
    override fun track(domainEvent: DomainEvent) {
        if (enabled.get()) {
            runBlocking {
                mutex.withLock {
                    events.add(domainEvent)
                }
            }
        } else {
            // When disabled, an event whose id has no registered converter is silently dropped.
            synchronized(lock) { convertersByDomainId[domainEvent.id] }?.forEach { converter ->
                converter.track(domainEvent)
            }
        }
    }

    companion object {
        /**
         * The default id function maps a converter to its supportedEvents.
         */
        private val Converter<*>.converterIds: Set<String>
            get() = supportedEvents
    }
}
