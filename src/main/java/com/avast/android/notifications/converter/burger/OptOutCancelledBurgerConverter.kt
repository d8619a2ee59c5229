/*
 * Converts an opt-out-cancelled notification event into a Burger event under EVENT_TYPE. The
 * notification details are built from the event's safeguard, tracking and opt-out data, with no
 * action.
 */
package com.avast.android.notifications.converter.burger

import com.avast.android.burger.event.TemplateBurgerEvent
import com.avast.android.notifications.internal.NotificationEvent
import com.avast.android.tracking2.api.DomainEvent

object OptOutCancelledBurgerConverter : AbstractNotificationBurgerConverter() {

    val EVENT_TYPE = intArrayOf(35, 1, 3)
    private val eventNames = setOf("com.avast.android.notifications.opt_out_cancelled")
    override val supportedEvents: Set<String> get() = eventNames

    override fun convert(domainEvent: DomainEvent): TemplateBurgerEvent? {
        if (domainEvent is NotificationEvent.OptOutCancelled) {
            return BurgerEvent(
                EVENT_TYPE,
                buildNotificationDetails(
                    domainEvent.safeguardInfo,
                    domainEvent.trackingInfo,
                    domainEvent.trackingName,
                    null,
                    domainEvent.optOutState
                )
            )
        }

        return null
    }
}
