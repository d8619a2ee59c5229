/*
 * The weekly report of apps installed in the last week, with their count. A tap only opens the
 * app, like the weekly report.
 */
package com.avast.android.cleaner.notifications.notification.reports

import android.content.Intent
import com.avast.android.cleaner.R
import com.avast.android.cleaner.notifications.channel.NotificationChannelModel
import com.avast.android.cleaner.notifications.notification.BaseTrackedNotification

class NewInstallsNotification(private val newAppsCount: Int = 0) : BaseTrackedNotification() {
    override val channel = NotificationChannelModel.REPORTS
    override val notificationId = 11120
    override val title = appContext.getString(R.string.new_installs_notification_title)
    override val description = appContext.getString(R.string.new_installs_notification_message, newAppsCount)
    override val trackingId = "new-installs"
    override val categoryId = 46
    override val notificationKey = "new_installs_notification"

    override fun onClick(intent: Intent) {
        // Do nothing
    }
}
