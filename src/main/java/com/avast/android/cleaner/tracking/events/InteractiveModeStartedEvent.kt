/*
 * Marks the moment the user brings the app's UI up.
 */
package com.avast.android.cleaner.tracking.events

import com.avast.android.tracking2.api.BaseDomainEvent

class InteractiveModeStartedEvent : BaseDomainEvent() {
    override val id: String = "interactive_mode_started_event"
}
