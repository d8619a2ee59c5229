/*
 * The app's photo analyzer config: the analysis notification goes to the background channel and
 * carries a progress bar while working, a pause or resume button and a stop button. The buttons
 * send the broadcasts that PhotoAnalyzerControllerImpl listens for. prepare() adds the images the
 * scanner found to the analysis database before each analysis pass.
 */
package com.avast.android.cleaner.photoCleanup.config

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.avast.android.cleaner.R
import com.avast.android.cleaner.di.ModuleConfig
import com.avast.android.cleaner.notifications.NotificationUtil
import com.avast.android.cleaner.notifications.channel.NotificationChannelModel
import com.avast.android.cleaner.photoCleanup.util.PhotoAnalyzerHelper
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject

@Inject
@ContributesBinding(AppScope::class)
@ModuleConfig
class AclPhotoAnalyzerConfig(
    // Lazy, because the helper needs the controller, which needs this config.
    private val photoAnalyzerHelper: Lazy<PhotoAnalyzerHelper>,
) : PhotoAnalyzerConfig {

    override val notificationChannelId: String = NotificationChannelModel.BACKGROUND.channelId

    override fun buildNotification(
        context: Context,
        builder: NotificationCompat.Builder,
        showProgress: Boolean,
        progress: Int,
    ): Notification {
        NotificationUtil.applyDefaults(builder, context)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setContentTitle(context.getString(com.avast.android.cleaner.translations.R.string.analysis))
        // showProgress is false only while paused, so the same flag picks pause or resume.
        if (showProgress) {
            builder.setProgress(100, progress, false)
            builder.addAction(
                R.drawable.ic_notification_pause,
                context.getString(com.avast.android.cleaner.translations.R.string.cloud_upload_notification_pause),
                broadcast(context, "PAUSE_PROCESSING"),
            )
        } else {
            builder.addAction(
                R.drawable.ic_notification_resume,
                context.getString(com.avast.android.cleaner.translations.R.string.cloud_upload_notification_resume),
                broadcast(context, "RESUME_PROCESSING"),
            )
        }
        builder.addAction(
            com.avast.android.ui.R.drawable.ic_clear,
            context.getString(com.avast.android.cleaner.translations.R.string.dialog_button_cancel),
            broadcast(context, "STOP_PROCESSING"),
        )
        return builder.build()
    }

    override suspend fun prepare() {
        photoAnalyzerHelper.value.prepareImagesForAnalysis()
    }

    /**
     * The receiver is registered at runtime, so the intent names only the action and this app's
     * package.
     */
    private fun broadcast(context: Context, action: String): PendingIntent = PendingIntent.getBroadcast(
        context,
        0,
        Intent(action).setPackage(context.packageName),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
    )
}
