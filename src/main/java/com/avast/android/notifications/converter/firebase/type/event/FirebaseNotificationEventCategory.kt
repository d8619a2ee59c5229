/*
 * Enumerates the notification event kinds (shown, blocked and tapped), each paired with its fixed
 * event-name string.
 */
package com.avast.android.notifications.converter.firebase.type.event

internal enum class FirebaseNotificationEventCategory(
    val eventName: String
) {
    SHOWN("notification_shown"),
    BLOCKED("notification_blocked"),
    TAPPED("notification_tapped")
}
