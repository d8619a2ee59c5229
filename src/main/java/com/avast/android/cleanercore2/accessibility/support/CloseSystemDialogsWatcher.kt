/*
 * Listens for the system broadcast that is sent when system dialogs close, and turns its reason
 * extra into home or recent-apps callbacks on the listener. register must run before any callbacks
 * can arrive, and unregister should run when done. The registered flag makes unregister do nothing
 * unless register ran first, and a second unregister call is also a no-op.
 */
package com.avast.android.cleanercore2.accessibility.support

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import eu.inmite.android.fw.DebugLog

class CloseSystemDialogsWatcher(private val context: Context, private val listener: OnCloseSystemDialogListener) {

    private val receiver = CloseSystemDialogsReceiver()

    private var registered = false

    inner class CloseSystemDialogsReceiver : BroadcastReceiver() {
        private val reasonExtra = "reason"

        private val recentAppsReason = "recentapps"
        private val homeKeyReason = "homekey"

        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS == action) {
                val reason = intent.getStringExtra(reasonExtra)

                DebugLog.d("CloseSystemDialogsWatcher.onReceive() - action: $action, reason: $reason")
                // Any other reason, or a missing extra that reads as null, matches no branch and
                // is ignored.
                when (reason) {
                    homeKeyReason -> listener.onHomePressed()
                    recentAppsReason -> listener.onRecentAppsPressed()
                }
            }
        }
    }

    fun register() {
        // The flag is set before the call, so unregister still tries to remove the receiver even
        // if registering throws.
        registered = true
        // The receiver is registered as exported so that it can receive this broadcast, which the
        // system sends.
        ContextCompat.registerReceiver(
            context,
            receiver,
            IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS),
            ContextCompat.RECEIVER_EXPORTED
        )
    }

    fun unregister() {
        if (registered) {
            registered = false
            // runCatching absorbs any exception from unregistering, such as when the receiver was
            // never actually registered.
            runCatching { context.unregisterReceiver(receiver) }
        }
    }

    interface OnCloseSystemDialogListener {
        fun onHomePressed()

        fun onRecentAppsPressed()
    }
}
