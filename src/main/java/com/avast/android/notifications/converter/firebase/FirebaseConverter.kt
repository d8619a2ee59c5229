/*
 * Shared base for the notification converters. Each subclass chooses a category, builds a
 * FirebaseNotification from its own domain event, and calls buildEvent. buildEvent copies the
 * notification's fields into a Bundle and names the event after the subclass's category. Because
 * the name is read from category only when the event is built, every subclass must supply
 * category, and its value decides the output name.
 */
package com.avast.android.notifications.converter.firebase

import androidx.core.os.bundleOf
import com.avast.android.notifications.converter.firebase.type.event.FirebaseNotificationEventCategory
import com.avast.android.notifications.converter.firebase.type.event.FirebaseNotificationEventParam
import com.avast.android.notifications.converter.firebase.type.notification.FirebaseNotification
import com.avast.android.tracking2.firebase.AbstractFirebaseConverter
import com.avast.android.tracking2.firebase.FirebaseEvent

/**
 * Base Firebase converter.
 */
abstract class FirebaseConverter : AbstractFirebaseConverter() {

    /**
     * Returns converter category.
     */
    internal abstract val category: FirebaseNotificationEventCategory

    /**
     * Builds [FirebaseEvent] from given [firebaseNotification].
     * @param firebaseNotification reference to converted notification
     */
    protected fun buildEvent(
        firebaseNotification: FirebaseNotification
    ): FirebaseEvent {
        // Every subclass yields the same four keys, whatever the event: item id, campaign id,
        // campaign category, and the type's typeName. Converters differ only in the values.
        val bundle = bundleOf(
            FirebaseNotificationEventParam.ITEM_ID.paramName to firebaseNotification.itemId,
            FirebaseNotificationEventParam.CAMPAIGN_ID.paramName to firebaseNotification.campaignId,
            FirebaseNotificationEventParam.CAMPAIGN_CATEGORY.paramName to firebaseNotification.campaignCategory,
            FirebaseNotificationEventParam.TYPE.paramName to firebaseNotification.type.typeName
        )

        // The name comes from the category, not from the domain event, so converters that share a
        // category emit events under one name.
        return FirebaseEvent(category.eventName, bundle)
    }
}
