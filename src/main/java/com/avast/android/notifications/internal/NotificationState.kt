/*
 * Possible results of a visibility check: shown, or why blocked.
 */
package com.avast.android.notifications.internal

enum class NotificationState {
    ENABLED,
    CHANNEL_DISABLED,
    DISABLED,
    PERMISSION_DENIED
}
