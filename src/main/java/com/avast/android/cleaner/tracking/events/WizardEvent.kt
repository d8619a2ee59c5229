/*
 * Defines the closed set of wizard tracking events. No subtype carries data, so the subclass alone
 * tells which step happened.
 */
package com.avast.android.cleaner.tracking.events

import com.avast.android.tracking2.api.BaseDomainEvent

/**
 * Events related to the wizard.
 */
sealed class WizardEvent : BaseDomainEvent() {
    private val eventId: String = "wizard_event"
    /**
     * This is the same string both wizard converters pass to their base constructors.
     */
    override val id: String get() = eventId

    /** The wizard button was shown. */
    class ButtonShownEvent : WizardEvent()

    /** The wizard button became active. */
    class ButtonActiveEvent : WizardEvent()

    /** The user tapped the wizard button. */
    class ButtonTappedEvent : WizardEvent()

    /** The storage permission was requested. */
    class StoragePermissionRequestedEvent : WizardEvent()

    /** The storage permission was granted. */
    class StoragePermissionGrantedEvent : WizardEvent()

    companion object
}
