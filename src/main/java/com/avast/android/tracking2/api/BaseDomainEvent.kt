/*
 * Gives domain events a default isEnabled value of false.
 */
package com.avast.android.tracking2.api

abstract class BaseDomainEvent : DomainEvent {
    private val eventType: EventType = EventType.ACTION

    override val isEnabled: Boolean = false
}
