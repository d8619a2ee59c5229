/*
 * Sealed hierarchy of three strategy variants, where OncePerRun keys events by a function that
 * defaults to the event's runtime class.
 */
package com.avast.android.cleaner.tracking

import com.avast.android.tracking2.api.DomainEvent

import kotlin.reflect.KClass

sealed class TrackingStrategy {

    data object Always : TrackingStrategy()

    data class Once(val eventId: String) : TrackingStrategy()

    data class OncePerRun(
        val key: (DomainEvent) -> KClass<*> = { it::class }
    ) : TrackingStrategy()
}
