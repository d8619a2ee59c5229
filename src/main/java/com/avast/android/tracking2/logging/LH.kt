/*
 * Holds two named loggers, one for tracking diagnostics and one for domain events, each created
 * lazily on first use.
 */
package com.avast.android.tracking2.logging

import com.avast.android.logging.Alf

internal object LH {
    val trackingLogger by lazy { createTrackingAlf() }
    val domainEventLogger by lazy { createDomainEventAlf() }

    private fun createTrackingAlf(): Alf {
        return Alf("tracking2")
    }

    private fun createDomainEventAlf(): Alf {
        return Alf("domainEvent")
    }
}
