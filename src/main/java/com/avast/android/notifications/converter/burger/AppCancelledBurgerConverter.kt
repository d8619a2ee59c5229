/*
 * Converts an app-cancelled notification event into a Burger event carrying encoded notification
 * details under EVENT_TYPE. No action is passed, so the action field stays unset, and dry run is
 * always false.
 */
package com.avast.android.notifications.converter.burger

import com.avast.android.burger.event.TemplateBurgerEvent
import com.avast.android.notifications.internal.NotificationEvent
import com.avast.android.tracking2.api.DomainEvent

object AppCancelledBurgerConverter : AbstractNotificationBurgerConverter() {
    val EVENT_TYPE = intArrayOf(35, 1, 4)
    private val eventNames = setOf("com.avast.android.notifications.app_cancelled")
    override val supportedEvents: Set<String> get() = eventNames

    override fun convert(domainEvent: DomainEvent): TemplateBurgerEvent? {
        if (domainEvent is NotificationEvent.AppCancelled) {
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
        // Reached for every event that is not NotificationEvent.AppCancelled, and null means
        // nothing is emitted.
        return null
    }
}
