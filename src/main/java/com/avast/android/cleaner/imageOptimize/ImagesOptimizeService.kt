/*
 * Foreground service that runs an image optimizer cleaner queue, so optimizing goes on while the
 * app is in the background. Its notification shows the progress; the service stops itself when
 * the queue is finished.
 */
package com.avast.android.cleaner.imageOptimize

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import com.avast.android.cleaner.notifications.channel.NotificationChannelModel
import com.avast.android.cleaner.util.ServiceUtil
import com.avast.android.cleanercore2.Cleaner
import com.avast.android.cleanercore2.model.CleanerOperationState
import com.avast.android.cleanercore2.model.CleanerResult
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.annotations.Injected
import net.torvador.easyAnvil.core.app.AppComponent
import net.torvador.easyAnvil.core.injectors.injectIntoApp

@Injected
class ImagesOptimizeService : LifecycleService() {

    @Inject
    lateinit var cleaner: Cleaner

    private var runningQueueId: Int? = null

    override fun onCreate() {
        super.onCreate()
        AppComponent.injectIntoApp(this)
    }

    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        ServiceCompat.startForeground(
            this,
            NOTIFICATION_ID,
            createNotification(0),
            ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
        )

        val queueId = intent?.getIntExtra(EXTRA_QUEUE_ID, -1) ?: -1
        if (queueId == -1 || runningQueueId != null) {
            if (runningQueueId == null) stopSelf()
            return START_NOT_STICKY
        }
        runningQueueId = queueId
        lifecycleScope.launch {
            try {
                // The queue's state stays observable after the run, so collecting ends at its result.
                cleaner.executeAsync(queueId).first { state -> onStateChanged(state); state is CleanerResult }
            } catch (t: Throwable) {
                DebugLog.e("ImagesOptimizeService - running queue $queueId failed", t)
            } finally {
                stopSelf()
            }
        }
        return START_NOT_STICKY
    }

    private fun onStateChanged(state: CleanerOperationState) {
        when (state) {
            is CleanerOperationState.RunningProgress ->
                getSystemService(NotificationManager::class.java)?.notify(NOTIFICATION_ID, createNotification(state.percent))

            is CleanerResult -> DebugLog.d("ImagesOptimizeService - queue $runningQueueId finished")
            else -> {}
        }
    }

    private fun createNotification(percent: Int): Notification =
        NotificationCompat.Builder(this, NotificationChannelModel.BACKGROUND.channelId)
            .setSmallIcon(android.R.drawable.stat_sys_upload)
            .setContentTitle(getString(com.avast.android.cleaner.translations.R.string.image_optimizer_stepper_title))
            .setProgress(100, percent, false)
            .setCategory(NotificationCompat.CATEGORY_PROGRESS)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .build()

    companion object {
        private const val EXTRA_QUEUE_ID = "cleaner_queue_id"
        private const val NOTIFICATION_ID = 0x1D0F

        /**
         * Starts optimizing the photos of the cleaner queue [queueId].
         */
        fun start(context: Context, queueId: Int) {
            ServiceUtil.startForegroundServiceSafely(
                context,
                Intent(context, ImagesOptimizeService::class.java).putExtra(EXTRA_QUEUE_ID, queueId)
            )
        }
    }
}
