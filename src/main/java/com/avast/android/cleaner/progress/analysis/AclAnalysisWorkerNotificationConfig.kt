/*
 * Supplies the notification shown while an analysis worker runs. buildNotification creates a fresh
 * ongoing notification in the service category, on the progress module's channel, with a fixed
 * title and text. decorateNotification copies an existing notification and changes only its tap
 * action. Both get their tap action from buildContentIntent, which opens the analysis screen for
 * the flow, or the dashboard when no flow is given.
 */
package com.avast.android.cleaner.progress.analysis

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import com.avast.android.cleaner.di.ModuleConfig
import com.avast.android.cleaner.main.MainActivityNavigator
import com.avast.android.cleaner.notifications.NotificationUtil
import com.avast.android.cleaner.progress.config.AnalysisWorkerNotificationConfig
import com.avast.android.cleaner.progress.config.ProgressModuleConfig
import com.avast.android.cleaner.translations.R
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject

@Inject
@ContributesIntoSet(AppScope::class)
@ModuleConfig
class AclAnalysisWorkerNotificationConfig(
    private val context: Context,
    private val moduleConfig: ProgressModuleConfig,
) : AnalysisWorkerNotificationConfig {

    /**
     * This is the largest possible Int, so no other config can have a higher processOrder.
     */
    override val processOrder: Int = Int.MAX_VALUE

    override fun buildNotification(flow: AnalysisFlow, notification: Notification?): Notification =
        NotificationUtil.applyDefaults(NotificationCompat.Builder(context, moduleConfig.getNotificationChannelId()), context)
            .setCategory("service")
            .setOngoing(true)
            .setContentTitle(context.resources.getString(R.string.trial_scanner_started_notification_title))
            .setContentText(context.resources.getString(R.string.trial_scanner_started_notification_message))
            .setContentIntent(buildContentIntent(flow))
            .build()

    /**
     * Building from the existing notification keeps its content, so the content intent is the only
     * field that changes.
     */
    override fun decorateNotification(
        flow: AnalysisFlow,
        notificationId: Int,
        notification: Notification,
    ): Notification = NotificationUtil.applyDefaults(NotificationCompat.Builder(context, notification), context)
        .setContentIntent(buildContentIntent(flow))
        .build()

    private fun buildContentIntent(flow: AnalysisFlow?): PendingIntent {
        // A null flow means no specific analysis is known, so a tap falls back to the dashboard.
        val intent = if (flow != null) {
            MainActivityNavigator.createAnalysisIntent(context, flow)
        } else {
            MainActivityNavigator.createDashboardIntent(context)
        }
        // Every intent built here uses request code 0. When two intents are equal under intent
        // matching, FLAG_UPDATE_CURRENT makes the newer extras replace the older ones in the
        // shared PendingIntent.
        return PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
    }

}
