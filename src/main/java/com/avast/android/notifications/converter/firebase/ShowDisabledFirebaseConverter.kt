/*
 * Turns a NotificationEvent.ShowDisabled into a FirebaseEvent in the BLOCKED category. convert
 * checks the event type, then builds a FirebaseNotification from the notification's item id,
 * campaign id and campaign category. The type is the fixed APP_SETTINGS reason in place of the
 * source. The base buildEvent forms the bundle and event name. Because the constructor is private,
 * the class is reached only through INSTANCE.
 */
package com.avast.android.notifications.converter.firebase

import com.avast.android.notifications.converter.firebase.type.event.FirebaseNotificationEventCategory
import com.avast.android.notifications.converter.firebase.type.notification.FirebaseNotification
import com.avast.android.notifications.converter.firebase.type.notification.FirebaseNotificationBlockedReasonType
import com.avast.android.notifications.internal.NotificationEvent
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.firebase.FirebaseEvent

/**
 * Firebase event converter for [NotificationEvent.ShowDisabled] event.
 */
class ShowDisabledFirebaseConverter private constructor() : FirebaseConverter() {

    companion object {
        /**
         * One stateless instance, shared by every caller.
         */
        val INSTANCE = ShowDisabledFirebaseConverter()

        /**
         * BLOCKED groups this event with the other blocked converters under one Firebase event
         * name.
         */
        private val CATEGORY = FirebaseNotificationEventCategory.BLOCKED
        /**
         * Domain event name listed in supportedEvents.
         */
        private val EVENT_NAMES = setOf(
            "com.avast.android.notifications.show_disabled"
        )
    }

    override val category: FirebaseNotificationEventCategory
        get() = CATEGORY

    override val supportedEvents: Set<String>
        get() = EVENT_NAMES

    override fun convert(event: DomainEvent): FirebaseEvent? {
        // Non-matching events return null and so produce nothing.
        if (event !is NotificationEvent.ShowDisabled) {
            return null
        }

        // The notification's source is not used, and the type is always APP_SETTINGS. The output
        // therefore looks the same as a channel-disabled or opt-out event for the same
        // notification.
        val firebaseNotification =
            FirebaseNotification.create(
                event.trackingInfo.itemId,
                FirebaseNotificationBlockedReasonType.APP_SETTINGS.value,
                event.trackingInfo.campaignId,
                event.trackingInfo.campaignCategory
            )

        // The name comes from CATEGORY through buildEvent.
        return super.buildEvent(firebaseNotification)
    }
}
