/*
 * Models notification tracking events: each subtype carries the notification's analytics id, and
 * all three share the id "notification_event", which their Firebase converter also passes to its
 * base class.
 */
package com.avast.android.cleaner.tracking.events

import com.avast.android.tracking2.api.BaseDomainEvent

sealed class NotificationEvent(val analyticsId: String) : BaseDomainEvent() {
    override val id: String = "notification_event"

    class Tapped(analyticsId: String) : NotificationEvent(analyticsId)
    class Swiped(analyticsId: String) : NotificationEvent(analyticsId)
    class Shown(analyticsId: String) : NotificationEvent(analyticsId)

    companion object
}
