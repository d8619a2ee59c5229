/*
 * The "type" parameter of a notification's Firebase event: where it came from, or why it was
 * blocked.
 */
package com.avast.android.notifications.converter.firebase.type.notification

interface FirebaseNotificationType {
    val typeName: String
}
