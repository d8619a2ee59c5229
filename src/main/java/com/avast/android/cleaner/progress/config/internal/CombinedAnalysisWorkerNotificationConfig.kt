/*
 * Describes the single notification source that merges every AnalysisWorkerNotificationConfig into
 * one id, one default notification and one decorated notification.
 */
package com.avast.android.cleaner.progress.config.internal

import android.app.Notification
import com.avast.android.cleaner.progress.analysis.AnalysisFlow

interface CombinedAnalysisWorkerNotificationConfig {
    val notificationId: Int

    fun createNotification(flow: AnalysisFlow, notificationId: Int): Notification

    fun createDefaultNotification(flow: AnalysisFlow): Notification?
}
