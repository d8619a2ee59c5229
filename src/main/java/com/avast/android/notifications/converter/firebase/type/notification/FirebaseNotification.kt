/*
 * Holds a notification's item id, type, campaign id and campaign category, and a factory that
 * fills in defaults for missing campaign data.
 */
package com.avast.android.notifications.converter.firebase.type.notification

class FirebaseNotification(
    val itemId: String,
    val type: FirebaseNotificationType,
    val campaignId: String,
    val campaignCategory: String
) {

    companion object {

        /**
         * Missing values become "client_notification", so a built instance never holds null:
         * create("x", type, null, "promo") gives campaignId "client_notification" and
         * campaignCategory "promo".
         */
        fun create(
            itemId: String,
            type: FirebaseNotificationType,
            campaignId: String?,
            campaignCategory: String?
        ): FirebaseNotification {
            return FirebaseNotification(
                itemId = itemId,
                type = type,
                campaignId = campaignId ?: "client_notification",
                campaignCategory = campaignCategory ?: "client_notification"
            )
        }
    }
}
