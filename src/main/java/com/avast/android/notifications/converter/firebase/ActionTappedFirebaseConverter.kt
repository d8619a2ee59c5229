/*
 * Turns a NotificationEvent.ActionTapped into a FirebaseEvent in the TAPPED category. convert
 * checks the event type and copies the notification's item id, mapped source type, campaign id and
 * campaign category into a FirebaseNotification. It then hands that notification to the base
 * class's buildEvent, which makes the bundle and the event name. The private constructor means the
 * class is reached only through INSTANCE.
 */
package com.avast.android.notifications.converter.firebase

import com.avast.android.notifications.converter.firebase.type.event.FirebaseNotificationEventCategory
import com.avast.android.notifications.converter.firebase.type.notification.FirebaseNotification
import com.avast.android.notifications.converter.firebase.type.notification.FirebaseNotificationTypeMappings
import com.avast.android.notifications.internal.NotificationEvent
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.firebase.FirebaseEvent

/**
 * Firebase event converter for [NotificationEvent.ActionTapped] event.
 */
class ActionTappedFirebaseConverter private constructor() : FirebaseConverter() {

    companion object {
        /**
         * The only instance. The class has no fields of its own, so one object serves every
         * caller.
         */
        val INSTANCE = ActionTappedFirebaseConverter()

        /**
         * Body taps also use TAPPED, so both converters emit the same Firebase event name.
         */
        private val CATEGORY = FirebaseNotificationEventCategory.TAPPED
        /**
         * The one domain event name this converter declares through supportedEvents.
         */
        private val EVENT_NAMES = setOf(
            "com.avast.android.notifications.action_tapped"
        )
    }

    override val category: FirebaseNotificationEventCategory
        get() = CATEGORY

    override val supportedEvents: Set<String>
        get() = EVENT_NAMES

    override fun convert(event: DomainEvent): FirebaseEvent? {
        // Any other event type gives null instead of throwing, so a mismatched event produces no
        // Firebase event.
        if (event !is NotificationEvent.ActionTapped) {
            return null
        }

        // The type comes from mapping the notification's source. The blocked-event converters pass
        // a fixed reason value here instead.
        val firebaseNotification =
            FirebaseNotification.create(
                event.trackingInfo.itemId,
                FirebaseNotificationTypeMappings.toSourceType(event.trackingInfo.source),
                event.trackingInfo.campaignId,
                event.trackingInfo.campaignCategory
            )

        // buildEvent reads category, so the result is named after TAPPED's eventName.
        return super.buildEvent(firebaseNotification)
    }
}
