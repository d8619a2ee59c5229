/*
 * Schedules and shows one reminder notification that prompts the user to accept the EULA or, once
 * it is accepted, to give ad consent. The schedule methods set a one-shot wake-up alarm on a
 * background coroutine, using the alarm pending intent from EulaAdConsentReminderReceiver, and
 * clear the matching reminder flag in settings. handleNotification then decides which prompt to
 * post, if any. Both prompts use the same notification id, so a newer one replaces an older one
 * and cancelNotification removes either.
 */
package com.avast.android.cleaner.service

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context

import androidx.core.app.NotificationCompat

import com.avast.android.cleaner.R
import com.avast.android.cleaner.activity.StartActivity
import com.avast.android.cleaner.core.AppCoroutineScope
import com.avast.android.cleaner.notifications.channel.NotificationChannelModel
import com.avast.android.cleaner.onboarding.settings.OnboardingSettings
import com.avast.android.cleaner.receiver.EulaAdConsentReminderReceiver
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import com.avast.android.cleaner.tracking.TrackingManager
import com.avast.android.cleaner.tracking.events.AdConsentDialogueEvent
import com.avast.android.cleaner.tracking.events.EulaEvent
import com.avast.android.cleaner.translations.R as TranslationsR

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

import eu.inmite.android.fw.DebugLog

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Inject
@SingleIn(AppScope::class)
class EulaAndAdConsentNotificationService(
    private val context: Context,
    private val settings: AppSettingsService,
    private val onboardingSettings: OnboardingSettings,
    private val notificationManager: NotificationManager,
    private val alarmManager: AlarmManager,
    private val trackingManager: TrackingManager,
    private val premiumServiceProvider: Lazy<PremiumService>
) {

    /**
     * Title and body come from translation strings. A tap fires the receiver's pending intent
     * carrying eventId, which differs between the EULA and ad-consent branches, and auto-cancel
     * then removes the notification.
     */
    private fun buildNotification(eventId: String): Notification {
        return NotificationCompat.Builder(context, NotificationChannelModel.COMMON.channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(
                context.getString(
                    TranslationsR.string.consent_reminder_notification_title,
                    context.getString(TranslationsR.string.consent_reminder_notification_title_arg)
                )
            )
            .setContentText(context.getString(TranslationsR.string.consent_reminder_notification_text))
            .setContentIntent(EulaAdConsentReminderReceiver.createTrackEventIntent(context, eventId))
            .setAutoCancel(true)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(context.getString(TranslationsR.string.consent_reminder_notification_text))
            )
            .build()
    }

    private fun showNotification(eventId: String) {
        DebugLog.debug("EulaNotificationService.showNotification()")
        // Posting without notification permission throws SecurityException. It is caught and
        // logged, so the reminder is skipped and the caller does not crash.
        try {
            notificationManager.notify(R.id.consent_reminder_notification, buildNotification(eventId))
        } catch (_: SecurityException) {
            DebugLog.error("EulaNotificationService.showNotification() - no notification permission")
        }
    }

    /**
     * Resolved on first access, so PremiumService is only obtained when handleNotification reaches
     * the ad-consent check.
     */
    private val premiumService: PremiumService
        get() = premiumServiceProvider.value

    fun cancelNotification() {
        notificationManager.cancel(R.id.consent_reminder_notification)
    }

    /**
     * Both schedule methods obtain their alarm intent through this same call, so this cancels
     * whichever alarm was set.
     */
    fun cancelAlarmForAdConsentNotification() {
        DebugLog.debug("EulaNotificationService.cancelAlarmForAdConsentNotification()")
        val pendingIntent = EulaAdConsentReminderReceiver.createShowNotificationIntent(context)
        alarmManager.cancel(pendingIntent)
    }

    fun openStartActivity() {
        StartActivity.start(context)
    }

    fun scheduleAdConsentNotificationAsync() {
        DebugLog.debug("EulaNotificationService.scheduleAdConsentNotificationAsync()")
        // The work runs on the IO dispatcher in the app-wide scope, so this returns before the
        // alarm is set.
        AppCoroutineScope.launch(Dispatchers.IO) {
            // The flag is cleared right after scheduling, which makes the ad-consent alarm
            // one-time. Later calls do nothing until the flag is set again.
            if (settings.isAdConsentReminderEnabled) {
                // A call at time T fires at T plus 5 days (432,000,000 ms) of wall-clock time, and
                // RTC_WAKEUP wakes the device for it.
                val time = System.currentTimeMillis() + AD_CONSENT_DELAY
                alarmManager.set(
                    AlarmManager.RTC_WAKEUP,
                    time,
                    EulaAdConsentReminderReceiver.createShowNotificationIntent(context)
                )
                settings.setAdConsentReminder(false)
            }
        }
    }

    fun scheduleEulaNotificationAsync() {
        DebugLog.debug("EulaNotificationService.scheduleEulaNotificationAsync()")
        AppCoroutineScope.launch(Dispatchers.IO) {
            // No flag is checked here, so every call schedules again for 24 hours (86,400,000 ms)
            // from now.
            val time = System.currentTimeMillis() + EULA_DELAY
            alarmManager.set(
                AlarmManager.RTC_WAKEUP,
                time,
                EulaAdConsentReminderReceiver.createShowNotificationIntent(context)
            )
            settings.setEulaReminder(false)
        }
    }

    /**
     * The EULA prompt takes priority while the EULA is unaccepted. After acceptance, the
     * ad-consent prompt appears only if no trial is active and settings.alwaysAllowed() is false.
     * Otherwise nothing is shown or tracked. The event is tracked even if posting failed for lack
     * of permission.
     */
    fun handleNotification() {
        DebugLog.debug("EulaNotificationService.handleNotification()")
        if (!onboardingSettings.eulaAccepted.value) {
            showNotification("eula_notification_tapped")
            trackingManager.trackEvent(EulaEvent.NotificationFiredEvent)
        } else if (!premiumService.isTrialActive() && !settings.alwaysAllowed()) {
            showNotification("ad_consent_notification_tapped")
            trackingManager.trackEvent(AdConsentDialogueEvent.NotificationFiredEvent)
        }
    }

    companion object {
        // Delays before the reminder alarms fire
        private val EULA_DELAY: Long = TimeUnit.HOURS.toMillis(24L)
        private val AD_CONSENT_DELAY: Long = TimeUnit.DAYS.toMillis(5L)
    }
}
