/*
 * Ties each tracked notification interaction to the Intent action string written into the tracking
 * Intent. It also maps a received action string back to its constant, so the receiving side can
 * tell which interaction happened.
 */
package com.avast.android.notifications.internal

internal enum class TrackingIntentAction(val intentAction: String) {
    NOTIFICATION_TAPPED("com.avast.android.intent.action.NOTIFICATION_TAPPED"),
    NOTIFICATION_DISMISSED("com.avast.android.intent.action.NOTIFICATION_DISMISSED"),
    NOTIFICATION_ACTION_TAPPED("com.avast.android.intent.action.NOTIFICATION_ACTION_TAPPED"),
    REMOTE_VIEW_TAPPED("com.avast.android.intent.action.NOTIFICATION_REMOTE_VIEW_TAPPED"),
    NOTIFICATION_FULLSCREEN_TAPPED("com.avast.android.intent.action.NOTIFICATION_FULLSCREEN_TAPPED");

    companion object {
        /**
         * This compares full action strings rather than enum names, since REMOTE_VIEW_TAPPED's
         * string differs from its name, and a null or unknown action gives null.
         */
        fun fromIntentAction(intentAction: String?): TrackingIntentAction? = when (intentAction) {
            NOTIFICATION_TAPPED.intentAction -> NOTIFICATION_TAPPED
            NOTIFICATION_DISMISSED.intentAction -> NOTIFICATION_DISMISSED
            NOTIFICATION_ACTION_TAPPED.intentAction -> NOTIFICATION_ACTION_TAPPED
            REMOTE_VIEW_TAPPED.intentAction -> REMOTE_VIEW_TAPPED
            NOTIFICATION_FULLSCREEN_TAPPED.intentAction -> NOTIFICATION_FULLSCREEN_TAPPED
            else -> null
        }
    }
}
