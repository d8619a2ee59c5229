/*
 * Defines three singleton EULA tracking events that share the id eula_event, the same eventId the
 * EULA converters register.
 */
package com.avast.android.cleaner.tracking.events

import com.avast.android.tracking2.api.BaseDomainEvent

sealed class EulaEvent : BaseDomainEvent() {

    override val id = "eula_event"

    data object AcceptedEvent : EulaEvent()

    data object NotificationFiredEvent : EulaEvent()

    data object NotificationTappedEvent : EulaEvent()

    companion object
}
