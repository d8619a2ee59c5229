/*
 * Turns a NotificationEvent.SafeGuardCancelled into a FirebaseEvent in the BLOCKED category.
 * convert checks the event type and builds a FirebaseNotification from the notification's item id,
 * campaign id and campaign category. For the type it uses the SAFEGUARD blocked reason instead of
 * the source. The base buildEvent turns that into the bundle and event name. Callers reach the
 * class only through INSTANCE, since the constructor is private.
 */
package com.avast.android.notifications.converter.firebase

import com.avast.android.notifications.converter.firebase.type.event.FirebaseNotificationEventCategory
import com.avast.android.notifications.converter.firebase.type.notification.FirebaseNotification
import com.avast.android.notifications.converter.firebase.type.notification.FirebaseNotificationBlockedReasonType
import com.avast.android.notifications.internal.NotificationEvent
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.firebase.FirebaseEvent

/**
 * Firebase event converter for [NotificationEvent.SafeGuardCancelled] event.
 */
class SafeGuardCancelledFirebaseConverter private constructor() : FirebaseConverter() {

    companion object {
        /**
         * Single shared instance. The converter has no fields of its own.
         */
        val INSTANCE = SafeGuardCancelledFirebaseConverter()

        /**
         * Shares BLOCKED with the opt-out and disabled converters, so only the type value tells
         * this event apart.
         */
        private val CATEGORY = FirebaseNotificationEventCategory.BLOCKED
        /**
         * Domain event name reported through supportedEvents.
         */
        private val EVENT_NAMES = setOf(
            "com.avast.android.notifications.safeguard_cancelled"
        )
    }

    override val category: FirebaseNotificationEventCategory
        get() = CATEGORY

    override val supportedEvents: Set<String>
        get() = EVENT_NAMES

    override fun convert(event: DomainEvent): FirebaseEvent? {
        // Returns null for anything else, so no Firebase event results.
        if (event !is NotificationEvent.SafeGuardCancelled) {
            return null
        }

        // SAFEGUARD is the only type value that separates this event from the other BLOCKED
        // events, which use APP_SETTINGS.
        val firebaseNotification =
            FirebaseNotification.create(
                event.trackingInfo.itemId,
                FirebaseNotificationBlockedReasonType.SAFEGUARD.value,
                event.trackingInfo.campaignId,
                event.trackingInfo.campaignCategory
            )

        // Event name comes from CATEGORY via buildEvent.
        return super.buildEvent(firebaseNotification)
    }
}
