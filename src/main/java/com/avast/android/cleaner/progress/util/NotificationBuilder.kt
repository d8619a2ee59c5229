/*
 * Builds the ongoing progress notification and creates or removes the channel it posts to. The
 * builder always targets the channel id from ProgressModuleConfig, so createChannel should run
 * before the first notification is posted. createChannel only creates the fixed temporary channel
 * when the config names that same id. deleteChannel removes that fixed channel afterwards.
 */
package com.avast.android.cleaner.progress.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import com.avast.android.cleaner.progress.config.ProgressModuleConfig
import com.avast.android.cleaner.ui.R
import dev.zacsweers.metro.Inject

@Inject
class NotificationBuilder(
    private val context: Context,
    private val moduleConfig: ProgressModuleConfig,
    private val notificationManager: NotificationManager,
) {
    fun createProgressNotification(progress: Int): Notification {
        return NotificationCompat.Builder(context, moduleConfig.getNotificationChannelId()).apply {
            setSmallIcon(R.drawable.notification_cleaner_main)
            setCategory(Notification.CATEGORY_SERVICE)
            setOngoing(true)
            setContentTitle(context.resources.getString(com.avast.android.cleaner.translations.R.string.gdpr_settings_data_collection))
            setSilent(true)
            // Max is 100 and the bar is determinate, so progress is a percentage; for example, 40
            // fills the bar to 40%.
            setProgress(100, progress, false)
            // Repeated updates then refresh the bar without sounding or vibrating again.
            setOnlyAlertOnce(true)
        }.build()
    }

    fun createChannel() {
        // Any other configured id is not created by this method.
        if (moduleConfig.getNotificationChannelId() == CHANNEL_ID) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                "Temporary",
                NotificationManager.IMPORTANCE_DEFAULT,
            )
            notificationManager.createNotificationChannel(channel)
        }
    }

    fun deleteChannel() {
        // Deletion always targets the fixed id, whatever the config holds, and any exception is
        // swallowed.
        kotlin.runCatching {
            notificationManager.deleteNotificationChannel(CHANNEL_ID)
        }
    }

    companion object {
        private const val CHANNEL_ID = "Temporary_AnalysisWorker"
    }
}
