/*
 * Where a notification came from, as reported to Firebase.
 */
package com.avast.android.notifications.converter.firebase.type.notification

enum class FirebaseNotificationSourceType(override val typeName: String) : FirebaseNotificationType {
    CLIENT("client"),
    CAMPAIGN("campaign"),
    PUSH("push")
}
