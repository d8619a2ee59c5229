/*
 * Builds operation labels and the reason sentences that NotificationsLogging appends. Each reason
 * begins with a space so it can follow a sentence directly.
 */
package com.avast.android.notifications.internal

import java.util.UUID

object NotificationsLoggingHelpers {
    fun createOperationId(
        operationName: String,
        notificationId: Int,
        trackingNotificationId: Int,
        tag: String? = null
    ): String {
        // Drops the first seven characters of the 36-character UUID string, keeping 29. Example:
        // ("show", 5, 7) gives "show#<29 chars>[nID=5,tnID=7,t=null]", because a null tag prints
        // as null.
        val uuid = UUID.randomUUID().toString().substring(7)
        return "$operationName#$uuid[nID=$notificationId,tnID=$trackingNotificationId,t=$tag]"
    }

    fun getUnchangedIdReason(): String {
        return " This happened because, for the given [notificationId], the provided " +
                "[trackingNotificationId] did not change."
    }

    fun getChangedIdReason(): String {
        return " This happened because, for the given [notificationId], the provided " +
                "[trackingNotificationId] is new or different than the previously provided value."
    }
}
