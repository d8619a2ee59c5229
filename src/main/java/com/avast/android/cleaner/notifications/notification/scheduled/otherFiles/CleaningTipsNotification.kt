/*
 * Defines a scheduled notification that sends the user to cleaning tips. Unlike the storage-group
 * notifications beside it, its text is fixed and it holds no scan figures. Whether it can show
 * rests only on a stored setting. A tap opens the analysis flow in its TIPS mode and rebuilds the
 * back stack with the dashboard.
 */
package com.avast.android.cleaner.notifications.notification.scheduled.otherFiles

import android.content.Intent
import com.avast.android.cleaner.main.BackstackBehavior
import com.avast.android.cleaner.main.MainActivityNavigator
import com.avast.android.cleaner.notifications.channel.NotificationChannelModel
import com.avast.android.cleaner.notifications.notification.scheduled.BaseScheduledNotification
import com.avast.android.cleaner.progress.analysis.AnalysisFlowEnum
import com.avast.android.cleaner.translations.R

class CleaningTipsNotification : BaseScheduledNotification() {
    override val categoryId: Int = 10

    override val channel: NotificationChannelModel = NotificationChannelModel.OTHER_FILES

    override val settingsTitle: Int
        get() = R.string.notification_cleaning_tips_title

    override val settingsSubtitle: Int
        get() = R.string.notification_cleaning_tips_description

    override val trackingId: String
        get() = "weekend-cleanup-default"

    override val notificationKey: String
        get() = "weekend_cleanup"

    /**
     * Read once when the object is built, so appContext from the base class must already be set by
     * then; the title then stays the same for the life of this instance.
     */
    override val title: String = appContext.getString(R.string.notification_cleaning_tips_title)

    override val description: String = appContext.getString(R.string.notification_cleaning_tips_description)

    /**
     * Has no backing field: every read and write goes straight to appSettings, so the class never
     * keeps its own copy of the flag.
     */
    override var isEnabled: Boolean
        get() = appSettings.isCleaningTipsNotificationEnabled()
        set(value) = appSettings.setCleaningTipsNotification(value)

    /**
     * Looks at neither isAvailable nor any scan data, so the result is exactly the stored toggle.
     */
    public override fun shouldShow(): Boolean {
        return isEnabled
    }

    override val isAvailable: Boolean
        get() = false

    override fun onClick(intent: Intent) {
        MainActivityNavigator.openAnalysis(
            appContext,
            AnalysisFlowEnum.TIPS,
            BackstackBehavior.RecreateWith.Dashboard,
        )
    }
}
