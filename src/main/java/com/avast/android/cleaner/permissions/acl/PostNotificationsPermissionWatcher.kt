/*
 * Polls every half second on the main thread until notifications are allowed, then tells the
 * listener once and stops. startListening can be called again after a stop, because only the job
 * is cancelled and never the scope.
 */
package com.avast.android.cleaner.permissions.acl

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class PostNotificationsPermissionWatcher(
    private val context: Context,
    private val listener: PostNotificationsPermissionListener,
    private val channelId: String? = null,
) {

    /**
     * On the Main dispatcher, so the listener is called on the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    private var job: Job? = null

    fun stopListening() {
        job?.cancel()
    }

    fun startListening() {
        // Cancels any earlier loop so only one poll runs at a time.
        job?.cancel()
        job = scope.launch {
            // Poll the notification state every 500 ms while active
            while (isActive) {
                delay(500)
                if (PostNotificationsPermissionHelper.isNotificationAllowed(context, channelId)) {
                    listener.onNotificationChannelChanged(channelId)
                    // Cancels its own job, which ends the loop and stops repeat grants.
                    stopListening()
                }
            }
        }
    }
}
