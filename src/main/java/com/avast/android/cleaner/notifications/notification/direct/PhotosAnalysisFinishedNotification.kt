/*
 * Announces that photo analysis has finished and, on click, sends the user either to the media
 * analysis flow or to the start screen. The description depends on photoCount. The click target
 * depends on whether onboarding is complete, which is read from the onboarding settings of the
 * settings component.
 */
package com.avast.android.cleaner.notifications.notification.direct

import android.content.Intent
import com.avast.android.cleaner.activity.StartActivity
import com.avast.android.cleaner.di.entryPoints.SettingsEntryPoint
import com.avast.android.cleaner.main.BackstackBehavior
import com.avast.android.cleaner.main.MainActivityNavigator
import com.avast.android.cleaner.notifications.channel.NotificationChannelModel
import com.avast.android.cleaner.notifications.notification.BaseTrackedNotification
import com.avast.android.cleaner.progress.analysis.AnalysisFlowEnum
import com.avast.android.cleaner.translations.R
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

class PhotosAnalysisFinishedNotification(private val photoCount: Int = 0) : BaseTrackedNotification() {
    override val notificationId: Int
        get() = 11110

    override val categoryId: Int
        get() = 13

    override val channel: NotificationChannelModel = NotificationChannelModel.COMMON
    override val title: String =
        appContext.getString(R.string.notification_media_analysis_finished_title)
    /**
     * Evaluated on each read: a photoCount of 3 uses the finished text, while 0 or a negative
     * count uses the not-found text.
     */
    override val description: String
        get() = if (photoCount > 0) {
            appContext.getString(R.string.notification_media_analysis_finished_description)
        } else {
            appContext.getString(R.string.notification_similar_photos_not_found_description)
        }
    override val trackingId: String = "photos_analysis_finished"
    override val notificationKey: String =
        "photo_analysis_finished_notification"

    override fun onClick(intent: Intent) {
        // Resolve the settings entry point from its component
        val settingsEntryPointClass = SettingsEntryPoint::class
        // Resolves the settings entry point; if its component is absent, error throws and the
        // click does nothing further.
        EntryPoints.checkEntryPoint(settingsEntryPointClass.java)
        val settingsComponent = ComponentHolder.findAppComponent(SettingsEntryPoint::class)
            ?: error("Component for " + SettingsEntryPoint::class.simpleName + " was not found. Did you forget to annotate the entry point with @EntryPoint?")
        val onboardingSettings = (settingsComponent.injectionMap[settingsEntryPointClass] as SettingsEntryPoint).getOnboardingSettings()
        // With onboarding completed, the media dashboard analysis opens and the dashboard is
        // recreated behind it.
        if (onboardingSettings.onboardingStoryCompleted.value) {
            MainActivityNavigator.openAnalysis(
                appContext,
                AnalysisFlowEnum.MEDIA_DASHBOARD,
                BackstackBehavior.RecreateWith.Dashboard
            )
        } else {
            // Otherwise the start activity is launched with the application context, and the
            // analysis is not opened.
            StartActivity.start(appContext)
        }
    }
}
