/*
 * Serves the EULA and ad-consent reminder notifications through two pending intents built in the
 * companion. A broadcast with the show flag set asks the notification service to display the
 * reminder. Any other broadcast is treated as a tap: it opens the start activity and, if a known
 * event name came with it, tracks that tap. Both factories use the same component and request code
 * 0, but the tap intent also carries an action, so the two factories return distinct PendingIntents.
 * Extras do not count toward PendingIntent identity, so FLAG_UPDATE_CURRENT gives each one the
 * extras of its latest call.
 */
package com.avast.android.cleaner.receiver

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.avast.android.cleaner.service.EulaAndAdConsentNotificationService
import com.avast.android.cleaner.tracking.TrackingManager
import com.avast.android.cleaner.tracking.events.AdConsentDialogueEvent
import com.avast.android.cleaner.tracking.events.EulaEvent
import com.avast.android.tracking2.api.BaseDomainEvent
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import net.torvador.easyAnvil.core.annotations.Injected
import net.torvador.easyAnvil.core.app.AppComponent
import net.torvador.easyAnvil.core.injectors.injectIntoApp

@Injected
class EulaAdConsentReminderReceiver : BroadcastReceiver() {

    @Inject
    lateinit var notificationService: EulaAndAdConsentNotificationService

    @Inject
    lateinit var trackingManager: TrackingManager

    override fun onReceive(context: Context?, intent: Intent?) {
        AppComponent.injectIntoApp(this)

        DebugLog.debug("EulaAdConsentReminderReceiver.onReceive()")

        // A null intent does nothing. Context is never read, so its nullability does not matter
        // here.
        intent?.let {
            // A missing extra defaults to false, so any broadcast without it takes the tap path.
            if (it.getBooleanExtra(KEY_NOTIFICATION_SHOW, false)) {
                notificationService.handleNotification()
            } else {
                notificationService.openStartActivity()

                // Without a track-event extra the start activity still opens but nothing is
                // tracked. Unknown names are logged and produce no event.
                intent.getStringExtra(KEY_NOTIFICATION_TRACK_EVENT)?.let { event ->
                    val trackingEvent: BaseDomainEvent? = when (event) {
                        KEY_EVENT_EULA_NOTIFICATION_TAPPED -> EulaEvent.NotificationTappedEvent

                        KEY_EVENT_AD_CONSENT_NOTIFICATION_TAPPED -> AdConsentDialogueEvent.NotificationTappedEvent

                        else -> {
                            DebugLog.warning("EulaAdConsentReminderReceiver.onReceive() - Unknown event: $event")
                            null
                        }
                    }

                    trackingEvent?.let { trackingManager.trackEvent(it) }
                }
            }
        }
    }

    companion object {

        /**
         * Extra keys shared by the factories, which write them, and onReceive, which reads them.
         */
        private const val KEY_NOTIFICATION_SHOW = "notification-show"
        private const val KEY_NOTIFICATION_TRACK_EVENT = "notification-track-event"

        /**
         * The only event names onReceive maps to tracking events; callers of
         * createTrackEventIntent must pass one of these for the tap to be tracked.
         */
        private const val KEY_EVENT_EULA_NOTIFICATION_TAPPED = "eula_notification_tapped"
        private const val KEY_EVENT_AD_CONSENT_NOTIFICATION_TAPPED = "ad_consent_notification_tapped"

        /**
         * Create the pending intent to handle showing of notification.
         *
         * @param context App context.
         *
         * @return Pending intent.
         */
        fun createShowNotificationIntent(context: Context): PendingIntent {
            val intent = Intent(context, EulaAdConsentReminderReceiver::class.java)
            intent.putExtra(KEY_NOTIFICATION_SHOW, true)
            // FLAG_IMMUTABLE keeps the extras set here from being filled in by whoever fires the
            // intent.
            return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }

        /**
         * Pending intent which is executed on click on notification actions.
         *
         * @param context App context.
         * @param event Name of event to track.
         */
        fun createTrackEventIntent(context: Context, event: String): PendingIntent {
            val intent = Intent(context, EulaAdConsentReminderReceiver::class.java)
            // The show flag is written as false explicitly, which sends this broadcast down the
            // tap path in onReceive.
            intent.putExtra(KEY_NOTIFICATION_SHOW, false)
            intent.putExtra(KEY_NOTIFICATION_TRACK_EVENT, event)
            // The action keeps this PendingIntent apart from the show-notification one.
            intent.action = KEY_NOTIFICATION_TRACK_EVENT
            return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
    }
}
