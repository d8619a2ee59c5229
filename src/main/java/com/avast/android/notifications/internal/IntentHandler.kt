/*
 * Handles intents the library receives when a notification or one of its parts is tapped,
 * dismissed or opened full screen. If the intent carries the original PendingIntent, that intent
 * is sent first, and tracking and dispatch run only from its completion callback. If sending
 * fails, a failure is tracked and the stored record is dropped. With no PendingIntent, tracking
 * and dispatch run at once. Dispatch chooses per action whether to drop the record from
 * LastNotificationHelper and, for action and remote-view taps, also cancel the visible
 * notification and close the panel. Record removal runs in coroutines launched on the caller's
 * scope.
 */
package com.avast.android.notifications.internal

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.avast.android.notifications.LH
import com.avast.android.notifications.api.SafeguardInfo
import com.avast.android.notifications.api.TrackingInfo
import com.avast.android.notifications.safeguard.api.SafeguardFilter
import com.avast.android.tracking2.api.Tracker
import com.avast.android.utils.android.IntentUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class IntentHandler(
    private val context: Context,
    private val tracker: Tracker<NotificationEvent>,
    private val lastNotificationHelper: LastNotificationHelper,
    private val safeguardFilter: SafeguardFilter,
    private val managerResolver: NotificationManagerResolver
) {

    fun handleIntent(libraryIntent: Intent, coroutineScope: CoroutineScope) {
        LH.logger.debug("Handling notification intent (${libraryIntent.action})")

        // API 33 and later use the typed getParcelableExtra overload; older releases use the
        // deprecated untyped one.
        val pendingIntent: PendingIntent? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            libraryIntent.getParcelableExtra("com.avast.android.intent.extra.NOTIFICATION_ORIGINAL_PENDING_INTENT", PendingIntent::class.java)
        } else {
            libraryIntent.getParcelableExtra("com.avast.android.intent.extra.NOTIFICATION_ORIGINAL_PENDING_INTENT")
        }

        // A null PendingIntent skips this block and goes straight to tracking and dispatch below.
        pendingIntent?.let {
            try {
                // The callback receives the result code and forwards to handlePendingIntentSent. A
                // null handler means the platform runs the callback on a thread of its own
                // choosing.
                it.send(
                    -1,
                    { _: PendingIntent?,
                      _: Intent?,
                      resultCode: Int,
                      _: String?,
                      _: Bundle? ->
                        handlePendingIntentSent(libraryIntent, this, coroutineScope, resultCode)
                    },
                    null
                )
                // Returning here means tracking and dispatch happen only once, in the completion
                // callback, and not again below.
                return
            } catch (e: PendingIntent.CanceledException) {
                LH.logger.warn("Can't send extracted PendingIntent $it")
                trackFailed(libraryIntent)
                removeFromLastNotifications(libraryIntent, coroutineScope)
                return
            }
        }

        trackIntent(libraryIntent)
        dispatchIntentAction(libraryIntent, coroutineScope)
    }

    /**
     * Runs after the original PendingIntent was delivered. It does the same tracking and dispatch
     * as the direct path, through the handler passed in.
     */
    private fun handlePendingIntentSent(intent: Intent, handler: IntentHandler, scope: CoroutineScope, resultCode: Int) {
        LH.logger.debug("Pending intent sent (${intent.action}, $resultCode).")
        handler.trackIntent(intent)
        handler.dispatchIntentAction(intent, scope)
    }

    /**
     * Drops only the stored record and leaves any visible notification alone. Both ids must be
     * present; -1 is the default marking an absent extra. The tag may be null.
     */
    private fun removeFromLastNotifications(intent: Intent, coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            val notificationId = intent.getIntExtra(
                "com.avast.android.intent.extra.NOTIFICATION_ID",
                -1
            )
            val notificationTrackingId = intent.getIntExtra(
                "com.avast.android.intent.extra.TRACKING_NOTIFICATION_ID",
                -1
            )
            val tag = intent.getStringExtra("com.avast.android.intent.extra.NOTIFICATION_TAG")
            // For example, id 5 with no tracking id reads as -1, so nothing is removed.
            if (notificationId != -1 && notificationTrackingId != -1) {
                lastNotificationHelper.removeNotification(notificationId, notificationTrackingId, tag)
            }
        }
    }

    /**
     * Like removeFromLastNotifications, but it also cancels the shown notification by tag and id.
     */
    private fun removeFromLastNotificationsAndCancel(intent: Intent, coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            val notificationId = intent.getIntExtra(
                "com.avast.android.intent.extra.NOTIFICATION_ID",
                -1
            )
            val notificationTrackingId = intent.getIntExtra(
                "com.avast.android.intent.extra.TRACKING_NOTIFICATION_ID",
                -1
            )
            val tag = intent.getStringExtra("com.avast.android.intent.extra.NOTIFICATION_TAG")
            if (notificationId == -1 || notificationTrackingId == -1) {
                return@launch
            }
            // The system cancel happens only when a stored notification was actually removed. A
            // null result, such as an unknown id pair, leaves the notification untouched.
            val notification = lastNotificationHelper.removeNotification(notificationId, notificationTrackingId, tag)
            notification?.let {
                // Falls back to the compat manager when the platform manager is unavailable
                managerResolver.get()?.cancel(tag, notificationId) ?: managerResolver.getCompat().cancel(tag, notificationId)
            }
        }
    }

    /**
     * Needs only the tracking name, unlike trackIntent. Without it nothing is tracked.
     */
    private fun trackFailed(intent: Intent) {
        val trackingName = intent.getStringExtra("com.avast.android.intent.extra.NOTIFICATION_TRACKING_NAME")
        if (trackingName == null) {
            return
        }
        tracker.track(NotificationEvent.Failed(trackingName))
    }

    /**
     * Each auto-cancel flag defaults to false when absent, so only explicitly marked taps remove
     * anything. A dismissal always drops the record.
     */
    private fun dispatchIntentAction(intent: Intent, coroutineScope: CoroutineScope) {
        when (TrackingIntentAction.fromIntentAction(intent.action)) {
            null -> {
                LH.logger.warn("Unknown intent action.")
            }

            // Action taps with auto-cancel both cancel the notification and close the panel,
            // because a plain action tap does not dismiss it by itself.
            TrackingIntentAction.NOTIFICATION_ACTION_TAPPED -> {
                if (intent.getBooleanExtra("com.avast.android.intent.extra.NOTIFICATION_ACTION_AUTO_CANCEL", false)) {
                    removeFromLastNotificationsAndCancel(intent, coroutineScope)
                    closeSystemDialogs(context)
                }
            }

            // A body tap only drops the record here and does not cancel through the manager.
            TrackingIntentAction.NOTIFICATION_TAPPED -> {
                if (intent.getBooleanExtra("com.avast.android.intent.extra.NOTIFICATION_AUTO_CANCEL", false)) {
                    removeFromLastNotifications(intent, coroutineScope)
                }
            }

            TrackingIntentAction.NOTIFICATION_DISMISSED -> {
                removeFromLastNotifications(intent, coroutineScope)
            }

            TrackingIntentAction.NOTIFICATION_FULLSCREEN_TAPPED -> {
                if (intent.getBooleanExtra("com.avast.android.intent.extra.NOTIFICATION_AUTO_CANCEL", false)) {
                    removeFromLastNotifications(intent, coroutineScope)
                }
            }

            TrackingIntentAction.REMOTE_VIEW_TAPPED -> {
                if (intent.getBooleanExtra("com.avast.android.intent.extra.NOTIFICATION_REMOTE_VIEWS_AUTO_CANCEL", false)) {
                    removeFromLastNotificationsAndCancel(intent, coroutineScope)
                    closeSystemDialogs(context)
                }
            }
        }
    }

    /**
     * Close the Notifications panel.
     * Only done on versions before Android 12 (API 31).
     */
    private fun closeSystemDialogs(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return
        }

        // The broadcast can throw SecurityException. It is caught and logged so that dispatch
        // still finishes.
        try {
            @Suppress("DEPRECATION")
            context.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
        } catch (e: SecurityException) {
            LH.logger.error(e, "Unauthorized usage of ACTION_CLOSE_SYSTEM_DIALOGS intent.")
        }
    }

    /**
     * Tracks only when the tracking name, SafeguardInfo and TrackingInfo are all present.
     * Otherwise it returns silently, even for the full-screen case that uses only the name.
     */
    private fun trackIntent(intent: Intent) {
        val trackingName = intent.getStringExtra("com.avast.android.intent.extra.NOTIFICATION_TRACKING_NAME")
        // These are vars assigned inside the let lambda, which blocks smart casts, so the branches
        // below use !! after the null check.
        var safeGuardInfo: SafeguardInfo? = null
        var trackInfo: TrackingInfo? = null
        // Null extras leave both values null, so the check below returns.
        intent.extras?.let {
            safeGuardInfo = IntentUtils.getParcelableFromBundle(
                it,
                "com.avast.android.intent.extra.NOTIFICATION_SAFE_GUARD_INFO",
                SafeguardInfo::class.java
            ) as SafeguardInfo?
            trackInfo = IntentUtils.getParcelableFromBundle(
                it,
                "com.avast.android.intent.extra.NOTIFICATION_TRACKING_INFO",
                TrackingInfo::class.java
            ) as TrackingInfo?
        }
        if (trackingName == null || safeGuardInfo == null || trackInfo == null) {
            return
        }
        // The action is parsed again here, so an unknown action logs a warning from both this
        // method and dispatch.
        when (TrackingIntentAction.fromIntentAction(intent.action)) {
            null -> LH.logger.warn("Unknown intent action.")
            TrackingIntentAction.NOTIFICATION_TAPPED -> tracker.track(
                NotificationEvent.BodyTapped(trackingName, safeGuardInfo!!, trackInfo!!, safeguardFilter.isOptedOut())
            )

            TrackingIntentAction.NOTIFICATION_DISMISSED -> tracker.track(
                NotificationEvent.UserDismissed(trackingName, safeGuardInfo!!, trackInfo!!, safeguardFilter.isOptedOut())
            )

            // The action tracking name may be null when the extra is absent. The opt-out state is
            // read at the moment of tracking.
            TrackingIntentAction.NOTIFICATION_ACTION_TAPPED -> tracker.track(
                NotificationEvent.ActionTapped(
                    trackingName,
                    intent.getStringExtra("com.avast.android.intent.extra.NOTIFICATION_ACTION_TRACKING_NAME"),
                    safeGuardInfo!!,
                    trackInfo!!,
                    safeguardFilter.isOptedOut()
                )
            )

            // Remote-view taps are reported as the same ActionTapped event as notification action
            // taps.
            TrackingIntentAction.REMOTE_VIEW_TAPPED -> tracker.track(
                NotificationEvent.ActionTapped(
                    trackingName,
                    intent.getStringExtra("com.avast.android.intent.extra.NOTIFICATION_ACTION_TRACKING_NAME"),
                    safeGuardInfo!!,
                    trackInfo!!,
                    safeguardFilter.isOptedOut()
                )
            )

            // Full-screen taps report only the tracking name, with no safeguard or tracking info.
            TrackingIntentAction.NOTIFICATION_FULLSCREEN_TAPPED -> tracker.track(
                NotificationEvent.FullscreenTapped(trackingName)
            )
        }
    }
}
