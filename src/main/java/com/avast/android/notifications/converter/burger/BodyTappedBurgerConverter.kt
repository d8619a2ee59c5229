/*
 * Converts a body-tapped notification event into a Burger event. The event's safeguard, tracking
 * and opt-out data become notification details with no action and dry run off, wrapped under
 * EVENT_TYPE.
 */
package com.avast.android.notifications.converter.burger

import com.avast.android.burger.event.TemplateBurgerEvent
import com.avast.android.notifications.internal.NotificationEvent
import com.avast.android.tracking2.api.DomainEvent

object BodyTappedBurgerConverter : AbstractNotificationBurgerConverter() {
    val EVENT_TYPE = intArrayOf(35, 1, 7)
    private val eventNames = setOf("com.avast.android.notifications.body_tapped")
    override val supportedEvents: Set<String> get() = eventNames

    override fun convert(domainEvent: DomainEvent): TemplateBurgerEvent? {
        // The type check both selects the event and smart-casts it, so its notification fields can
        // be read below.
        if (domainEvent is NotificationEvent.BodyTapped){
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
        return null
    }
}
