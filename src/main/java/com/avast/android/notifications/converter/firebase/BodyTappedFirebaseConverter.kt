/*
 * Turns a NotificationEvent.BodyTapped into a FirebaseEvent in the TAPPED category. convert
 * rejects other events, then copies the notification's item id, mapped source type, campaign id
 * and campaign category into a FirebaseNotification. It passes that notification to the base
 * buildEvent, which forms the bundle and the event name. The single INSTANCE is the only way in
 * because the constructor is private.
 */
package com.avast.android.notifications.converter.firebase

import com.avast.android.notifications.converter.firebase.type.event.FirebaseNotificationEventCategory
import com.avast.android.notifications.converter.firebase.type.notification.FirebaseNotification
import com.avast.android.notifications.converter.firebase.type.notification.FirebaseNotificationTypeMappings
import com.avast.android.notifications.internal.NotificationEvent
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.firebase.FirebaseEvent

/**
 * Firebase event converter for [NotificationEvent.BodyTapped] event.
 */
class BodyTappedFirebaseConverter private constructor() : FirebaseConverter() {

    companion object {
        /**
         * Holds no state, so this shared object can be handed to every caller.
         */
        val INSTANCE = BodyTappedFirebaseConverter()

        /**
         * Matches the action-tap converter's category, so the emitted name alone does not say
         * which part was tapped.
         */
        private val CATEGORY = FirebaseNotificationEventCategory.TAPPED
        /**
         * Single domain event name exposed through supportedEvents.
         */
        private val EVENT_NAMES = setOf(
            "com.avast.android.notifications.body_tapped"
        )
    }

    override val category: FirebaseNotificationEventCategory
        get() = CATEGORY

    override val supportedEvents: Set<String>
        get() = EVENT_NAMES

    override fun convert(event: DomainEvent): FirebaseEvent? {
        // A non-matching event returns null, which means no Firebase event is produced for it.
        if (event !is NotificationEvent.BodyTapped) {
            return null
        }

        // Source is translated by FirebaseNotificationTypeMappings, not stored raw.
        val firebaseNotification =
            FirebaseNotification.create(
                event.trackingInfo.itemId,
                FirebaseNotificationTypeMappings.toSourceType(event.trackingInfo.source),
                event.trackingInfo.campaignId,
                event.trackingInfo.campaignCategory
            )

        // The event name is taken from CATEGORY inside buildEvent.
        return super.buildEvent(firebaseNotification)
    }
}
