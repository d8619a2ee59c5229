/*
 * Marks two HEIC dialogue moments as singleton subtypes that all report one shared id.
 */
package com.avast.android.cleaner.tracking.events

import com.avast.android.tracking2.api.BaseDomainEvent

sealed class HeicDialogueEvent : BaseDomainEvent() {
    override val id: String = "heic_dialogue_event"

    data object Shown : HeicDialogueEvent()
    data object Proceed : HeicDialogueEvent()

    companion object
}
