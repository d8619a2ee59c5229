/*
 * Turns a NotificationEvent.ShowChannelDisabled into a FirebaseEvent in the BLOCKED category.
 * convert checks the event type and builds a FirebaseNotification from the notification's item id,
 * campaign id and campaign category. The type is the fixed APP_SETTINGS blocked reason, not the
 * source. The base buildEvent then creates the bundle and names the event. With the constructor
 * private, INSTANCE is the one shared object.
 */
package com.avast.android.notifications.converter.firebase

import com.avast.android.notifications.converter.firebase.type.event.FirebaseNotificationEventCategory
import com.avast.android.notifications.converter.firebase.type.notification.FirebaseNotification
import com.avast.android.notifications.converter.firebase.type.notification.FirebaseNotificationBlockedReasonType
import com.avast.android.notifications.internal.NotificationEvent
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.firebase.FirebaseEvent

/**
 * Firebase event converter for [NotificationEvent.ShowChannelDisabled] event.
 */
class ShowChannelDisabledFirebaseConverter private constructor() : FirebaseConverter() {

    companion object {
        /**
         * Only instance. The class has no state, so one object serves all callers.
         */
        val INSTANCE = ShowChannelDisabledFirebaseConverter()

        /**
         * Same category as the other blocked converters, so their events share a name.
         */
        private val CATEGORY = FirebaseNotificationEventCategory.BLOCKED
        /**
         * Domain event name this converter declares in supportedEvents.
         */
        private val EVENT_NAMES = setOf(
            "com.avast.android.notifications.show_channel_disabled"
        )
    }

    override val category: FirebaseNotificationEventCategory
        get() = CATEGORY

    override val supportedEvents: Set<String>
        get() = EVENT_NAMES

    override fun convert(event: DomainEvent): FirebaseEvent? {
        // A different event type yields null and no Firebase event.
        if (event !is NotificationEvent.ShowChannelDisabled) {
            return null
        }

        // APP_SETTINGS here makes this output carry the same type value as show-disabled and
        // opt-out events. Any difference between them lies in the ids, not in the name or type.
        val firebaseNotification =
            FirebaseNotification.create(
                event.trackingInfo.itemId,
                FirebaseNotificationBlockedReasonType.APP_SETTINGS.value,
                event.trackingInfo.campaignId,
                event.trackingInfo.campaignCategory
            )

        // buildEvent takes the name from BLOCKED.
        return super.buildEvent(firebaseNotification)
    }
}
