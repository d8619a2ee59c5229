/*
 * Defines the weekly report notification on the REPORTS channel, with fixed id, tracking and
 * category keys. The title and message are read from string resources once, when the instance is
 * constructed.
 */
package com.avast.android.cleaner.notifications.notification.reports

import android.content.Intent
import com.avast.android.cleaner.notifications.channel.NotificationChannelModel
import com.avast.android.cleaner.notifications.notification.BaseTrackedNotification
import com.avast.android.cleaner.translations.R

class WeeklyReportNotification : BaseTrackedNotification() {
    override val channel = NotificationChannelModel.REPORTS
    override val notificationId = 11119
    override val title = appContext.getString(R.string.report_notification_weekly_report_title)
    override val description = appContext.getString(R.string.report_notification_weekly_report_message)
    override val trackingId = "weekly-report"
    override val categoryId = 45
    override val notificationKey = "weekly_report_notification"

    /**
     * Ignores the intent, so a tap runs no action in this class.
     */
    override fun onClick(intent: Intent) {
        // Do nothing
    }

}
