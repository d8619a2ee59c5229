/*
 * Tracking event for automatic cleaning, with one singleton per phase sharing the id
 * auto_clean_event.
 */
package com.avast.android.cleaner.tracking.events

import com.avast.android.tracking2.api.BaseDomainEvent

sealed class AutoCleanEvent : BaseDomainEvent() {
    override val id: String = "auto_clean_event"

    data object Scheduled : AutoCleanEvent()

    data object Started : AutoCleanEvent()

    companion object
}
