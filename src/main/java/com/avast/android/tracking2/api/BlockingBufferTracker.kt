/*
 * Tracker that can hold events back in a buffer until it is released.
 */
package com.avast.android.tracking2.api

interface BlockingBufferTracker {
    fun trackEvent(event: DomainEvent)
}
