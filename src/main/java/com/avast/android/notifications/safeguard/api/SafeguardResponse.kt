/*
 * Possible outcomes of a safeguard check for a notification.
 */
package com.avast.android.notifications.safeguard.api

enum class SafeguardResponse {
    ERROR_UNKNOWN_PRIORITY,
    CAN_SHOW,
    CANNOT_SHOW_SAFE_GUARD,
    CANNOT_SHOW_OPT_OUT
}
