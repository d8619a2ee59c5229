/*
 * Receives the tracking broadcasts of notification taps, action taps and dismissals whose original
 * intent is not an activity, and hands them to the library's intent handler, which tracks the event
 * and sends the original intent on.
 */
package com.avast.android.notifications.internal

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.avast.android.notifications.LH
import com.avast.android.notifications.Notifications

class TrackingNotificationBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (!Notifications.isInitialized()) {
            LH.logger.warn("Notification intent received before the library was initialized.")
            return
        }
        val notifications = Notifications.requireInstance()
        notifications.intentHandler.handleIntent(intent, notifications.scope)
    }
}
