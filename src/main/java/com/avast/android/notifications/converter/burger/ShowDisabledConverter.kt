/*
 * Converts a show-disabled notification event into a Burger event under EVENT_TYPE. Its blob holds
 * notification details built from the event's safeguard, tracking and opt-out data, with no action
 * and dry run at its default of false.
 */
package com.avast.android.notifications.converter.burger

import com.avast.android.burger.event.TemplateBurgerEvent
import com.avast.android.notifications.internal.NotificationEvent
import com.avast.android.tracking2.api.DomainEvent

object ShowDisabledConverter : AbstractNotificationBurgerConverter() {
    val EVENT_TYPE = intArrayOf(35, 1, 14)
    private val eventNames = setOf("com.avast.android.notifications.show_disabled")
    override val supportedEvents: Set<String> get() = eventNames
    override fun convert(domainEvent: DomainEvent): TemplateBurgerEvent? {
        return if (domainEvent is NotificationEvent.ShowDisabled) {
            BurgerEvent(
                EVENT_TYPE,
                buildNotificationDetails(
                    domainEvent.safeguardInfo,
                    domainEvent.trackingInfo,
                    domainEvent.trackingName,
                    null,
                    domainEvent.optOutState
                )
            )
        } else {
            // Any event other than NotificationEvent.ShowDisabled returns null, so nothing is
            // emitted for it.
            null
        }
    }

}
