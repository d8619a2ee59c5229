/*
 * Converts an action-tapped notification event into a Burger event. convert copies the event's
 * safeguard, tracking and opt-out data and the tapped action into notification details with dry
 * run off, then wraps them under EVENT_TYPE.
 */
package com.avast.android.notifications.converter.burger

import com.avast.android.burger.event.TemplateBurgerEvent
import com.avast.android.notifications.internal.NotificationEvent
import com.avast.android.tracking2.api.DomainEvent

object ActionTappedBurgerConverter : AbstractNotificationBurgerConverter() {

    val EVENT_TYPE = intArrayOf(35, 1, 8)
    private val eventNames = setOf("com.avast.android.notifications.action_tapped")
    override val supportedEvents: Set<String> get() = eventNames

    override fun convert(domainEvent: DomainEvent): TemplateBurgerEvent? {
        if (domainEvent is NotificationEvent.ActionTapped) {
            return BurgerEvent(
                EVENT_TYPE,
                createNotificationDetails(
                    domainEvent.safeguardInfo,
                    domainEvent.trackingInfo,
                    domainEvent.trackingName,
                    domainEvent.action,
                    domainEvent.optOutState,
                    false
                )
            )

        }
        // Any other domain event yields null, so this converter produces nothing for it.
        return null
    }

}
