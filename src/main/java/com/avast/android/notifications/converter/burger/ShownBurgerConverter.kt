/*
 * Converts a shown notification event into a Burger event under EVENT_TYPE, with notification
 * details built from the event's data and no action.
 */
package com.avast.android.notifications.converter.burger

import com.avast.android.burger.event.TemplateBurgerEvent
import com.avast.android.notifications.internal.NotificationEvent
import com.avast.android.tracking2.api.DomainEvent

object ShownBurgerConverter : AbstractNotificationBurgerConverter() {

    val EVENT_TYPE = intArrayOf(35, 1, 5)
    private val eventNames = setOf("com.avast.android.notifications.shown")
    override val supportedEvents: Set<String> get() = eventNames

    override fun convert(domainEvent: DomainEvent): TemplateBurgerEvent? {
        if (domainEvent is NotificationEvent.Shown) {
            // Both values are copied to locals so the null check below smart-casts them to the
            // non-null types the builder needs.
            val safeguardInfo = domainEvent.safeguardInfo
            val optOutState = domainEvent.optOutState
            if (safeguardInfo != null && optOutState != null) {
                return BurgerEvent(
                    EVENT_TYPE,
                    buildNotificationDetails(
                        safeguardInfo,
                        domainEvent.trackingInfo,
                        domainEvent.trackingName,
                        null,
                        optOutState
                    )
                )
            }
        }

        // Also reached when either value is null, so a shown event missing safeguard or opt-out
        // data produces no Burger event.
        return null
    }
}
