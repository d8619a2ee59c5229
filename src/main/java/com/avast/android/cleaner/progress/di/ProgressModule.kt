/*
 * Provides one app-scoped CombinedAnalysisWorkerNotificationConfig that folds the set of
 * AnalysisWorkerNotificationConfig items through each hook, so each item receives the previous
 * item's output.
 */
package com.avast.android.cleaner.progress.di

import android.app.Notification
import com.avast.android.cleaner.progress.analysis.AnalysisFlow
import com.avast.android.cleaner.progress.analysis.AnalysisWorker
import com.avast.android.cleaner.progress.config.AnalysisWorkerNotificationConfig
import com.avast.android.cleaner.progress.config.internal.CombinedAnalysisWorkerNotificationConfig
import com.avast.android.cleaner.progress.util.NotificationBuilder

@dev.zacsweers.metro.ContributesTo(dev.zacsweers.metro.AppScope::class)
interface ProgressModule {

    @dev.zacsweers.metro.Provides
    @dev.zacsweers.metro.SingleIn(dev.zacsweers.metro.AppScope::class)
    private fun provideCombinedAnalysisWorkerNotificationConfig(
        itemConfigSet: Set<@JvmSuppressWildcards AnalysisWorkerNotificationConfig>,
        notificationBuilder: NotificationBuilder,
    ): CombinedAnalysisWorkerNotificationConfig {
        // Copying to a list fixes the order once, so all three folds visit the configs in the same
        // sequence.
        val items = itemConfigSet.toList()
        return object : CombinedAnalysisWorkerNotificationConfig {
            override val notificationId: Int
                get() {
                    // The id is recomputed on every read. For example, with default id D, a first
                    // config returning id + 1 and a second returning its input give D + 1.
                    var id = AnalysisWorker.defaultNotificationId()
                    items.forEach { id = it.mapNotificationId(id) }
                    return id
                }

            override fun createDefaultNotification(flow: AnalysisFlow): Notification? {
                // The fold starts from null, so the result stays null if the set is empty or every
                // config keeps its input.
                var notification: Notification? = null
                items.forEach { item ->
                    notification = item.buildNotification(flow, notification)
                }
                return notification
            }

            override fun createNotification(
                flow: AnalysisFlow,
                notificationId: Int,
            ): Notification {
                // Decoration starts from the builder's progress notification, not from
                // createDefaultNotification.
                var notification = notificationBuilder.createProgressNotification(notificationId)
                items.forEach { item ->
                    notification =
                        item.decorateNotification(flow, notificationId, notification)
                }
                return notification
            }
        }
    }
}
