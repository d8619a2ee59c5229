/*
 * Reports an automatic clean, showing the freed size when one is given, and on click opens the
 * result screen with the dashboard rebuilt beneath it.
 */
package com.avast.android.cleaner.notifications.notification.direct

import android.content.Intent
import com.avast.android.cleaner.main.BackstackBehavior
import com.avast.android.cleaner.main.MainActivityNavigator
import com.avast.android.cleaner.notifications.channel.NotificationChannelModel
import com.avast.android.cleaner.notifications.notification.BaseTrackedNotification
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.util.ConvertUtils

class AutomaticCleanNotification(private val size: Long = 0) : BaseTrackedNotification() {
    override val notificationId: Int
        get() = 11110
    override val categoryId: Int = 6

    override val channel: NotificationChannelModel = NotificationChannelModel.COMMON
    override val title: String = appContext.getString(R.string.notification_auto_clean_title)
    /**
     * The getter is evaluated on each read. A size of 0, the default, selects the generic text;
     * any other value, such as a nonzero byte count, selects the freed-up text built with
     * formatSize.
     */
    override val description: String
        get() = if (size == 0L) appContext.getString(R.string.notification_auto_clean_description)
        else appContext.getString(
            R.string.notification_auto_clean_freed_up,
            ConvertUtils.formatSize(size)
        )
    override val trackingId: String = "automatic_safe_clean"
    override val notificationKey: String = "automatic_clean_notification"

    override fun onClick(intent: Intent) {
        // The click intent is ignored, and the 0 argument is passed through unchanged.
        MainActivityNavigator.openResultScreen(appContext, 0, BackstackBehavior.RecreateWith.Dashboard)
    }

}
