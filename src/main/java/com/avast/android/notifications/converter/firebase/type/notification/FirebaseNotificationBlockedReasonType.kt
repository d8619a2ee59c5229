/*
 * Why a notification was not shown, as reported to Firebase.
 */
package com.avast.android.notifications.converter.firebase.type.notification

enum class FirebaseNotificationBlockedReasonType(override val typeName: String) : FirebaseNotificationType {
    APP_SETTINGS("app_settings"),
    SAFEGUARD("safeguard");

    val value: FirebaseNotificationType
        get() = this
}
