/*
 * Base for Burger converters that each handle exactly one domain event type. getSupportedEvents
 * reports the single id given to the constructor, and convert checks the incoming event's runtime
 * class against E before passing it to the subclass's toBurgerEvent.
 */
package com.avast.android.cleaner.tracking.base

import com.avast.android.burger.event.TemplateBurgerEvent
import com.avast.android.tracking2.api.BaseDomainEvent
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.burger.AbstractBurgerConverter

import kotlin.reflect.KClass

/**
 * A small base class extending [AbstractBurgerConverter] to
 * allow easier implementation of domain events conversion to Burger events.
 *
 * @param E A domain event type this converter converts to Burger event.
 * @param eventClass a [KClass] for [E].
 * @param domainEventId [DomainEvent.eventId] of [E].
 */
abstract class TypesafeBurgerConverter<E : BaseDomainEvent>(
    private val eventClass: KClass<E>,
    domainEventId: String,
) : AbstractBurgerConverter() {

    abstract fun toBurgerEvent(event: E): TemplateBurgerEvent?

    private val domainEventIds = setOf(domainEventId)

    final override val supportedEvents: Set<String>
        get() = domainEventIds

    final override fun convert(event: DomainEvent): TemplateBurgerEvent? {
        // The isInstance check is what makes the unchecked cast below sound, so an event of
        // another class yields null instead of a ClassCastException.
        return if (eventClass.isInstance(event)) {
            @Suppress("UNCHECKED_CAST")
            toBurgerEvent(event as E)
        } else {
            null
        }
    }
}
