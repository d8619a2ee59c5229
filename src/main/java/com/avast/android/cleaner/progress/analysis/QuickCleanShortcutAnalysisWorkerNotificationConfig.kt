/*
 * Swaps in a tapped-to-open "quick clean finished" notification when the analysis worker runs
 * QuickCleanShortcutAnalysisFlow. For every other flow it hands back the given default
 * notification. It is contributed into an app-scoped set of AnalysisWorkerNotificationConfig.
 */
package com.avast.android.cleaner.progress.analysis

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import com.avast.android.cleaner.di.ModuleConfig
import com.avast.android.cleaner.main.MainActivityNavigator
import com.avast.android.cleaner.notifications.NotificationUtil
import com.avast.android.cleaner.notifications.channel.NotificationChannelModel
import com.avast.android.cleaner.progress.config.AnalysisWorkerNotificationConfig
import com.avast.android.cleaner.translations.R
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject

/**
 * Specialized notification for [QuickCleanShortcutAnalysisFlow] configuration.
 */
@ModuleConfig
@ContributesIntoSet(AppScope::class)
@Inject
class QuickCleanShortcutAnalysisWorkerNotificationConfig(
    private val context: Context
) : AnalysisWorkerNotificationConfig {
    override fun buildNotification(flow: AnalysisFlow, defaultNotification: Notification?): Notification? {
        // Comparison against the data object is by equality, so it also matches an instance
        // restored from a Parcel.
        return if (flow == QuickCleanShortcutAnalysisFlow) {
            NotificationUtil.applyStyle(
                NotificationCompat.Builder(context, NotificationChannelModel.COMMON.channelId),
                context
            ).apply {
                // Tapping the notification also dismisses it.
                setAutoCancel(true)
                setContentTitle(context.resources.getString(R.string.notification_quick_clean_finished))
                setContentText(context.resources.getString(R.string.notification_open_scan_results))
                // Request code 0 with FLAG_UPDATE_CURRENT reuses any matching PendingIntent and
                // replaces its extras. FLAG_IMMUTABLE keeps the intent unmodifiable by the
                // receiver and is required from Android 12.
                setContentIntent(
                    PendingIntent.getActivity(
                        context,
                        0,
                        MainActivityNavigator.createDashboardIntent(context),
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                )
            }.build()
        } else defaultNotification
    }

    /**
     * Ignores oldId and returns the same fixed id for every flow, so each new notification
     * replaces the previous one under that id.
     */
    override fun mapNotificationId(oldId: Int): Int = com.avast.android.cleaner.R.id.notification_quick_clean_shortcut
}
