/*
 * An invisible activity that receives the tracking intent of a notification tap whose original
 * intent starts an activity, hands it to the library's intent handler (which tracks the event and
 * starts the original activity) and finishes.
 */
package com.avast.android.notifications.internal

import android.app.Activity
import android.os.Bundle
import com.avast.android.notifications.LH
import com.avast.android.notifications.Notifications

class TrackingNotificationActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Notifications.isInitialized()) {
            val notifications = Notifications.requireInstance()
            notifications.intentHandler.handleIntent(intent, notifications.scope)
        } else {
            LH.logger.warn("Notification intent received before the library was initialized.")
        }
        finish()
    }
}
