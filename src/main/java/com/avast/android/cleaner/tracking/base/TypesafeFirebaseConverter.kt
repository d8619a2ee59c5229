/*
 * Base for Firebase converters that each handle exactly one domain event type. getSupportedEvents
 * reports the single configured id, and convert checks the runtime class against E before passing
 * the event to the subclass's toFirebaseEvent.
 */
package com.avast.android.cleaner.tracking.base

import android.os.Bundle

import androidx.core.os.bundleOf

import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.firebase.AbstractFirebaseConverter
import com.avast.android.tracking2.firebase.FirebaseEvent

import kotlin.reflect.KClass

/**
 * A small base class extending [AbstractFirebaseConverter] to
 * allow easier implementation of domain events conversion to Firebase events.
 *
 * @param E A domain event type this converter converts to Firebase event.
 * @param eventClass a [KClass] for [E].
 * @param domainEventId [DomainEvent.eventId] of [E].
 */
abstract class TypesafeFirebaseConverter<E : DomainEvent>(
    private val eventClass: KClass<E>,
    domainEventId: String,
) : AbstractFirebaseConverter() {

    abstract fun toFirebaseEvent(event: E): FirebaseEvent?

    /**
     * Both helpers put one value under the key "value", so bundleOfLong(5) gives a bundle holding
     * value=5 for subclasses to attach as event parameters.
     */
    protected fun bundleOfLong(value: Long): Bundle = bundleOf("value" to value)
    protected fun String.bundleOfString(): Bundle = bundleOf("value" to this)

    private val domainEventIds = setOf(domainEventId)

    final override val supportedEvents: Set<String>
        get() = domainEventIds

    final override fun convert(event: DomainEvent): FirebaseEvent? {
        // On a class mismatch this returns null rather than risking a ClassCastException from the
        // unchecked cast.
        return if (eventClass.isInstance(event)) {
            @Suppress("UNCHECKED_CAST")
            toFirebaseEvent(event as E)
        } else {
            null
        }
    }
}
