/*
 * Carries three nullable consent flags as one tracking event with the id
 * gdpr_consent_changed_event.
 */
package com.avast.android.cleaner.tracking.events

import com.avast.android.tracking2.api.BaseDomainEvent

class GdprConsentChangedEvent(
    val firstConsent: Boolean?,
    val secondConsent: Boolean?,
    val thirdConsent: Boolean?,
) : BaseDomainEvent() {

    override val id = "gdpr_consent_changed_event"

    companion object
}
