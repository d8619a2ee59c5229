/*
 * Turns a NotificationEvent.Shown into a FirebaseEvent in the SHOWN category. convert checks the
 * event type and copies the notification's item id, mapped source type, campaign id and campaign
 * category into a FirebaseNotification. It then passes that to the base buildEvent, which forms
 * the bundle and event name. The private constructor makes INSTANCE the only object.
 */
package com.avast.android.notifications.converter.firebase

import com.avast.android.notifications.converter.firebase.type.event.FirebaseNotificationEventCategory
import com.avast.android.notifications.converter.firebase.type.notification.FirebaseNotification
import com.avast.android.notifications.converter.firebase.type.notification.FirebaseNotificationTypeMappings
import com.avast.android.notifications.internal.NotificationEvent
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.firebase.FirebaseEvent

/**
 * Firebase event converter for [NotificationEvent.Shown] event.
 */
class ShownFirebaseConverter private constructor() : FirebaseConverter() {

    companion object {
        /**
         * Sole instance. The converter keeps no fields, so it is shared.
         */
        val INSTANCE = ShownFirebaseConverter()

        /**
         * SHOWN is used by no other converter here, so this event name is unique to shown
         * notifications.
         */
        private val CATEGORY = FirebaseNotificationEventCategory.SHOWN
        /**
         * The one domain event name declared through supportedEvents.
         */
        private val EVENT_NAMES = setOf(
            "com.avast.android.notifications.shown"
        )
    }

    override val category: FirebaseNotificationEventCategory
        get() = CATEGORY

    override val supportedEvents: Set<String>
        get() = EVENT_NAMES

    override fun convert(event: DomainEvent): FirebaseEvent? {
        // Other events give null rather than an error.
        if (event !is NotificationEvent.Shown) {
            return null
        }

        // As with the tap converters, the type is mapped from the notification's source instead of
        // a fixed blocked reason.
        val firebaseNotification =
            FirebaseNotification.create(
                event.trackingInfo.itemId,
                FirebaseNotificationTypeMappings.toSourceType(event.trackingInfo.source),
                event.trackingInfo.campaignId,
                event.trackingInfo.campaignCategory
            )

        // buildEvent names the result after SHOWN's eventName.
        return super.buildEvent(firebaseNotification)
    }
}
