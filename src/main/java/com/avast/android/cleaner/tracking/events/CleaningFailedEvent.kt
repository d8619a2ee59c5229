/*
 * Event for a failed cleaning operation, carrying analytics ids for the reason and the operation,
 * plus the elapsed milliseconds.
 */
package com.avast.android.cleaner.tracking.events

import com.avast.android.tracking2.api.BaseDomainEvent

class CleaningFailedEvent(
    val failReasonAnalyticsId: String,
    val operationAnalyticsId: String,
    val durationMillis: Long
) : BaseDomainEvent() {
    override val id: String
        get() = ID

    companion object {
        private const val ID = "cleaning_failed_event"
    }
}
