/*
 * Defines three hooks that an ordered list of configs applies one after another to the analysis
 * worker's foreground notification. buildNotification chains from null to choose a notification,
 * mapNotificationId chains the id from a default, and decorateNotification chains over the built
 * notification. Each default returns its input, so a config can override one hook without changing
 * the result of the others.
 */
package com.avast.android.cleaner.progress.config

import android.app.Notification
import com.avast.android.cleaner.di.OrderedConfig
import com.avast.android.cleaner.progress.analysis.AnalysisFlow

/** Config hook for customizing the analysis worker's foreground notification. */
interface AnalysisWorkerNotificationConfig : OrderedConfig<AnalysisWorkerNotificationConfig> {
    /**
     * Hook to allow modifying the created foreground notification for the analysis worker.
     *
     * @param flow The current analysis flow
     * @param notification Previously created (or null for first config in order list) foreground notification
     * @return A (possibly new) foreground notification to be shown for this analysis
     */
    fun buildNotification(flow: AnalysisFlow, notification: Notification?): Notification? {
        // Returning the input keeps whatever earlier configs produced, including null.
        return notification
    }

    /**
     * Allow overriding of the notification id used for the analysis worker's foreground notification.
     * Multiple configs in the set will be invoked in order given.
     * If the earlier items already provided an alternative ID, now the previous value will be provided
     */
    fun mapNotificationId(id: Int): Int {
        return id
    }

    /**
     * This method will allow each AnalysisWorkerNotificationConfig to further modify the [notification] selected/created in preceding step
     */
    fun decorateNotification(flow: AnalysisFlow, id: Int, notification: Notification): Notification {
        return notification
    }
}
