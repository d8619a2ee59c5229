/*
 * Runs the lifecycle of a photo analysis run, driven by notification buttons and worker callbacks.
 * onStart marks the run WORKING, registers a receiver for pause, resume and stop broadcasts, and
 * posts a progress notification; onStop removes both. The worker calls updateProgress after each
 * item and waitIfNeededAndCheckIfNotStopped between items. While PAUSED the worker is parked on a
 * lock condition, and pause, resume and stop change the shared status and signal that condition.
 */
package com.avast.android.cleaner.photoCleanup

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.avast.android.cleaner.core.AppCoroutineScope
import com.avast.android.cleaner.permissions.flow.StoragePermissionFlow
import com.avast.android.cleaner.permissions.manager.PermissionManager
import com.avast.android.cleaner.photoCleanup.PhotoAnalyzerController.Status
import com.avast.android.cleaner.photoCleanup.PhotoAnalyzerController.StopReason
import com.avast.android.cleaner.photoCleanup.config.PhotoAnalyzerConfig
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import eu.inmite.android.fw.DebugLog
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.launch

@ContributesBinding(AppScope::class)
@SingleIn(AppScope::class)
@Inject
class PhotoAnalyzerControllerImpl(
    private val context: Context,
    private val notificationManager: NotificationManager,
    private val config: PhotoAnalyzerConfig,
    private val storagePermissionFlow: StoragePermissionFlow,
    private val permissionManager: PermissionManager,
) : PhotoAnalyzerController {

    /**
     * Volatile because the receiver, coroutines and worker read and write it, and some reads
     * happen outside the lock.
     */
    @Volatile
    override var status: Status = Status.STOPPED

    private val lock = ReentrantLock()
    /**
     * One condition serves two purposes: it parks the worker while paused, and it wakes it on
     * resume or stop. signal wakes a single waiter.
     */
    private val resumeCondition = lock.newCondition()

    /**
     * Grows only while WORKING, so items handled while paused are not counted.
     */
    var processedCount = 0
    var totalCount = 0
        private set
    private var stopListener: (() -> Boolean)? = null
    private var notificationActionsReceiver: BroadcastReceiver? = null

    // Blocks the calling thread while processing is paused, until resumed or stopped.
    override suspend fun waitUntilPaused() {
        lock.withLock {
            while (status == Status.PAUSED) {
                resumeCondition.await()
            }
        }
    }

    /**
     * The finish listener is checked first, so a true result reports SYSTEM_STOP_SIGNAL even if
     * the user also stopped. A null result means keep going.
     */
    override suspend fun waitIfNeededAndCheckIfNotStopped(): StopReason? {
        waitUntilPaused()
        return when {
            isStopRequested() -> StopReason.SYSTEM_STOP_SIGNAL
            status == Status.STOPPED -> StopReason.USER_STOP_SIGNAL
            else -> null
        }
    }

    override fun updateProgress() {
        if (status == Status.WORKING) {
            processedCount++

            if (processedCount % 50 == 0) {
                updateNotification()
            }
        }

        // The permission is checked asynchronously on every call, so processing stops shortly
        // after storage access is revoked, not at this exact item.
        AppCoroutineScope.scope.launch {
            if (!permissionManager.isGranted(storagePermissionFlow)) {
                DebugLog.d("NotificationProgressHelper.updateProgress() - stopping because of no storage access")
                stop()
            }
        }
    }

    override fun stop() {
        // The early return makes repeated stops from the button, the listener and the permission
        // check harmless.
        if (status == Status.STOPPED) return

        // Wakes a worker parked in waitUntilPaused so it reaches the stop checks instead of
        // staying blocked.
        lock.withLock {
            status = Status.STOPPED
            resumeCondition.signal()
        }
    }

    override fun onStart() {
        status = Status.WORKING
        registerNotificationActionsReceiver()
        updateNotification()
    }

    override fun onStop() {
        status = Status.STOPPED
        unregisterNotificationActionsReceiver()
        cancelNotification()
    }

    /**
     * Drops the finish listener, so isStopRequested then always returns false.
     */
    override fun cancel() {
        stopListener = null
    }

    override fun setPriority(count: Int) {
        totalCount = count
    }

    /**
     * Wraps the callback so that a true result also calls stop, which sets STOPPED as a side
     * effect of checking.
     */
    override fun setOnFinished(function: () -> Boolean) {
        stopListener = {
            function().apply {
                if (this) stop()
            }
        }
    }

    private fun computeProgressPercent(): Int {
        // Example: 25 of 200 gives 12.5, truncated to 12. With totalCount 0, the float division
        // yields NaN or Infinity, which toInt turns into 0 or Int.MAX_VALUE.
        return (1f * processedCount / totalCount * 100).toInt()
    }

    fun pause() {
        status = Status.PAUSED
        updateNotification()
    }

    fun resume() {
        lock.withLock {
            status = Status.WORKING
            resumeCondition.signal()
        }
        updateNotification()
    }

    private fun isStopRequested(): Boolean {
        return stopListener?.invoke() ?: false
    }

    private fun registerNotificationActionsReceiver() {
        // This guard keeps a repeated onStart from registering a second receiver.
        if (notificationActionsReceiver == null) {
            notificationActionsReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    intent.action?.let { action ->
                        when (action) {
                            "PAUSE_PROCESSING" -> pause()
                            "RESUME_PROCESSING" -> resume()
                            "STOP_PROCESSING" -> stop()
                        }
                    }
                }
            }
            val filter = IntentFilter().apply {
                addAction("PAUSE_PROCESSING")
                addAction("RESUME_PROCESSING")
                addAction("STOP_PROCESSING")
            }
            ContextCompat.registerReceiver(
                context,
                notificationActionsReceiver,
                filter,
                ContextCompat.RECEIVER_NOT_EXPORTED,
            )
        }
    }

    private fun unregisterNotificationActionsReceiver() {
        // Unregister failures are logged and swallowed, so onStop still goes on to cancel the
        // notification.
        try {
            notificationActionsReceiver?.let {
                context.unregisterReceiver(it)
                // Cleared only after a successful unregister, so the next onStart registers
                // afresh.
                notificationActionsReceiver = null
            }
        } catch (e: Exception) {
            DebugLog.e("PhotoAnalyzerController.unregisterNotificationActionsReceiver()", e)
        }
    }

    private fun updateNotification() {
        // Updates that arrive while STOPPED do not repost a notification that onStop has
        // cancelled.
        if (status == Status.STOPPED) return

        NotificationCompat.Builder(
            context,
            config.notificationChannelId,
        ).let { builder ->
            val notification = config.buildNotification(
                context = context,
                builder = builder,
                showProgress = status != Status.PAUSED,
                progress = computeProgressPercent(),
            )

            // Uses the same id as cancelNotification, so each update replaces the single
            // notification and cancel removes it.
            notificationManager.notify(
                4000,
                notification,
            )
        }
    }

    private fun cancelNotification() {
        notificationManager.cancel(4000)
    }

}
