/*
 * Converts a safeguard-cancelled notification event into a Burger event under EVENT_TYPE. The
 * details come from the event's safeguard, tracking and opt-out data, with no action and dry run
 * left at its default of false.
 */
package com.avast.android.notifications.converter.burger

import com.avast.android.burger.event.TemplateBurgerEvent
import com.avast.android.notifications.internal.NotificationEvent
import com.avast.android.tracking2.api.DomainEvent

object SafeGuardCancelledBurgerConverter : AbstractNotificationBurgerConverter() {

    val EVENT_TYPE = intArrayOf(35, 1, 2)
    private val eventNames = setOf("com.avast.android.notifications.safeguard_cancelled")
    override val supportedEvents: Set<String> get() = eventNames

    override fun convert(domainEvent: DomainEvent): TemplateBurgerEvent? {
        return if (domainEvent is NotificationEvent.SafeGuardCancelled) {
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
            // Every other event type converts to null, so this converter emits nothing for it.
            null
        }
    }
}
