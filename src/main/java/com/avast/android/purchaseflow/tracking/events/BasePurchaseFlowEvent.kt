/*
 * Gives purchase-flow events a shared ID scheme: each subclass supplies only a suffix, and this
 * base joins it to one fixed prefix.
 */
package com.avast.android.purchaseflow.tracking.events

import com.avast.android.tracking2.api.BaseDomainEvent

/**
 * Base class for the events within [com.avast.android.purchaseflow.tracking.events]; it builds the
 * [BaseDomainEvent.getId] from a common prefix and the event's [eventSuffix].
 */
abstract class BasePurchaseFlowEvent(
    private val sessionId: String,
    private val timestamp: Long = System.currentTimeMillis(),
) : BaseDomainEvent() {

    /**
     * Computed on every call, so the ID is the prefix followed by the subclass's suffix, e.g.
     * com.avast.android.purchaseflow.license_change.
     */
    override val id: String get() = PREFIX + eventSuffix

    /**
     * Each class needs to specify [eventSuffix] that is appended to the [PREFIX] to create the full event ID.
     */
    abstract val eventSuffix: String

    protected companion object {

        private const val PREFIX = "com.avast.android.purchaseflow."
    }
}
