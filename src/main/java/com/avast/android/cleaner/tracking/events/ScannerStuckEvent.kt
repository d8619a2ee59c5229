/*
 * Records a stalled scanner, with a timestamp and a phase name, under the id scanner_stuck_event.
 */
package com.avast.android.cleaner.tracking.events

import com.avast.android.tracking2.api.BaseDomainEvent

class ScannerStuckEvent(
    val timestamp: Long,
    val scannerPhase: String,
) : BaseDomainEvent() {
 private val eventId = "scanner_stuck_event"

    override val id: String
        get() = eventId

    companion object
}
