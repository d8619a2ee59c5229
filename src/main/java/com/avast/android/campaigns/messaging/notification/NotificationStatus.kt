/*
 * Outcomes of showing a notification: success or one of five failure reasons.
 */
package com.avast.android.campaigns.messaging.notification

enum class NotificationStatus {
    OK,
    ERROR_UNKNOWN_PRIORITY,
    ERROR_SAFEGUARD,
    ERROR_OPT_OUT,
    ERROR_NOT_PRESENT,
    ERROR_ACTION_TARGET_NOT_FOUND
}
