/*
 * Turns a NotificationEvent.OptOutCancelled into a FirebaseEvent in the BLOCKED category. convert
 * checks the event type and builds a FirebaseNotification from the notification's item id,
 * campaign id and campaign category. For the type it uses the fixed APP_SETTINGS blocked reason
 * and ignores the source. The base buildEvent then forms the bundle and the name. The private
 * constructor leaves INSTANCE as the only instance.
 */
package com.avast.android.notifications.converter.firebase

import com.avast.android.notifications.converter.firebase.type.event.FirebaseNotificationEventCategory
import com.avast.android.notifications.converter.firebase.type.notification.FirebaseNotification
import com.avast.android.notifications.converter.firebase.type.notification.FirebaseNotificationBlockedReasonType
import com.avast.android.notifications.internal.NotificationEvent
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.firebase.FirebaseEvent

/**
 * Firebase event converter for [NotificationEvent.OptOutCancelled] event.
 */
class OptOutCancelledFirebaseConverter private constructor() : FirebaseConverter() {

    companion object {
        /**
         * Sole instance. The class keeps no state, so it is shared.
         */
        val INSTANCE = OptOutCancelledFirebaseConverter()

        /**
         * BLOCKED is shared with the disabled and safeguard converters, so they all emit one event
         * name.
         */
        private val CATEGORY = FirebaseNotificationEventCategory.BLOCKED
        /**
         * The one domain event name declared through supportedEvents.
         */
        private val EVENT_NAMES = setOf(
            "com.avast.android.notifications.opt_out_cancelled"
        )
    }

    override val category: FirebaseNotificationEventCategory
        get() = CATEGORY

    override val supportedEvents: Set<String>
        get() = EVENT_NAMES

    override fun convert(event: DomainEvent): FirebaseEvent? {
        // Other events give null, so nothing is emitted for them.
        if (event !is NotificationEvent.OptOutCancelled) {
            return null
        }

        // Type is fixed to APP_SETTINGS, so the notification's source is never read here. Opt-out,
        // show-disabled and channel-disabled events carry the same type value.
        val firebaseNotification =
            FirebaseNotification.create(
                event.trackingInfo.itemId,
                FirebaseNotificationBlockedReasonType.APP_SETTINGS.value,
                event.trackingInfo.campaignId,
                event.trackingInfo.campaignCategory
            )

        // buildEvent names the result after BLOCKED's eventName.
        return super.buildEvent(firebaseNotification)
    }
}
