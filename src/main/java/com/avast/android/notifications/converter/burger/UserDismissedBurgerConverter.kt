/*
 * Converts a user-dismissed notification event into a Burger event under EVENT_TYPE. The event's
 * safeguard, tracking and opt-out data become notification details with no action and dry run
 * explicitly false.
 */
package com.avast.android.notifications.converter.burger

import com.avast.android.burger.event.TemplateBurgerEvent
import com.avast.android.notifications.internal.NotificationEvent
import com.avast.android.tracking2.api.DomainEvent

object UserDismissedBurgerConverter : AbstractNotificationBurgerConverter() {
    val EVENT_TYPE = intArrayOf(35, 1, 6)
    private val eventNames = setOf("com.avast.android.notifications.user_dismissed")
    override val supportedEvents: Set<String> get() = eventNames


    override fun convert(domainEvent: DomainEvent): TemplateBurgerEvent? {
        if (domainEvent is NotificationEvent.UserDismissed) {
            return BurgerEvent(
                EVENT_TYPE,
                createNotificationDetails(
                    domainEvent.safeguardInfo,
                    domainEvent.trackingInfo,
                    domainEvent.trackingName,
                    null,
                    domainEvent.optOutState,
                    false
                )
            )
        }
        // Reached for every event that is not NotificationEvent.UserDismissed, and null means no
        // Burger event is produced.
        return null
    }
}
