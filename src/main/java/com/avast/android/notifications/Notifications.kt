/*
 * Shows, cancels and tracks app notifications and foreground-service notifications, passing each
 * display through a safeguard filter and reporting lifecycle events to a tracker. A notify request
 * runs notifyInternal, then the safeguard response, then doNotify, then
 * displayNotificationAndTrackRelevantEvents, which posts the notification and asks the shared
 * LastNotificationHelper whether this display should be tracked. Cancel and stopForegroundService
 * remove the matching record from that same helper and track a cancellation only when a record
 * comes back. One instance lives in the companion object, and initialize must run before
 * eventReporter, eventManager or requireInstance are used. The ...WithManager variants set the
 * resolver's manager on the caller's thread and then do the work in the configured coroutine
 * scope.
 */
package com.avast.android.notifications

import android.app.NotificationManager
import android.app.Service
import com.avast.android.notifications.api.NotificationsConfig
import com.avast.android.notifications.api.NotificationsInitializer
import com.avast.android.notifications.api.TrackingNotification
import com.avast.android.notifications.api.TrackingNotificationEventListener
import com.avast.android.notifications.api.TrackingNotificationEventReporter
import com.avast.android.notifications.api.TrackingNotificationManager
import com.avast.android.notifications.internal.IntentHandler
import com.avast.android.notifications.internal.LastNotificationHelper
import com.avast.android.notifications.internal.NotificationEvent
import com.avast.android.notifications.internal.NotificationManagerResolver
import com.avast.android.notifications.internal.NotificationState
import com.avast.android.notifications.internal.NotificationsEnabledCheckHelper
import com.avast.android.notifications.internal.NotificationsLogging
import com.avast.android.notifications.internal.NotificationsLoggingHelpers
import com.avast.android.notifications.internal.TrackerProxy
import com.avast.android.notifications.internal.contextOf
import com.avast.android.notifications.safeguard.api.SafeguardResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Every display and cancel path reads and writes the one lastNotificationHelper, so the
 * new-versus-repeat and tracked-versus-untracked decisions only line up when all calls go through
 * the same instance.
 */
class Notifications(
    private val config: NotificationsConfig,
    private val managerResolver: NotificationManagerResolver
) : TrackingNotificationManager, TrackingNotificationEventReporter {

    /**
     * All events and all registered listeners go through this proxy around config.tracker.
     */
    private val tracker = TrackerProxy(config.tracker)
    private val safeguardFilter = config.safeguardFilter
    private val safeguardUpdater = config.safeguardUpdater
    /**
     * Reports whether a given notification would be enabled, channel-disabled, disabled or
     * permission-denied, using the config and the same manager resolver used for posting.
     */
    private val enabledCheckHelper = NotificationsEnabledCheckHelper(config, managerResolver)
    private val lastNotificationHelper = LastNotificationHelper()
    val scope: CoroutineScope = config.coroutineScope

    /**
     * Built on first access, so contextOf(config) is not called for it until then; it shares the
     * tracker, lastNotificationHelper, filter and resolver with this instance, so intents it
     * handles see the same last-notification records.
     */
    internal val intentHandler by lazy {
        IntentHandler(contextOf(config), tracker, lastNotificationHelper, safeguardFilter, managerResolver)
    }

    /** Attempts to display the [TrackingNotification] and tracks relevant [NotificationEvent]s. */
    private suspend fun displayNotificationAndTrackRelevantEvents(operationId: String, show: suspend () -> Unit, notification: TrackingNotification, isNew: suspend () -> Boolean, put: suspend () -> Unit) {
        // The state is read before show(), and show() runs in every state, so the tracked event
        // reflects the state at the moment of posting.
        val state = enabledCheckHelper.getState(notification)
        NotificationsLogging.logDisplaying(operationId, state)
        show()

        // When isNew returns false the notification has already been posted, but the method
        // returns before safeguard counting, storing and tracking, so no event of any kind is sent
        // for that display.
        if (!isNew()) {
            NotificationsLogging.logUntrackedState(state, operationId)
            return
        }

        // put() and safeguard counting happen only for ENABLED, so disabled, channel-disabled and
        // permission-denied displays leave no record for a later cancel to remove.
        if (state == NotificationState.ENABLED) {
            if (notification.safeguardInfo.countNotification) {
                // The updater receives the current wall-clock time in milliseconds, and only for
                // notifications whose safeguardInfo says they are counted.
                safeguardUpdater.update(System.currentTimeMillis())
                NotificationsLogging.logCountedBySafeguard(operationId)
            }

            put()
        }

        // Each tracked display yields exactly one event; PERMISSION_DENIED is sent as the same
        // ShowDisabled event as DISABLED, so listeners cannot tell those two apart by event type,
        // and the opted-out flag is read at tracking time.
        when (state) {
            NotificationState.ENABLED -> tracker.track(
                NotificationEvent.Shown(
                    notification.trackingName,
                    notification.safeguardInfo,
                    notification.trackingInfo,
                    safeguardFilter.isOptedOut()
                )
            )
            NotificationState.CHANNEL_DISABLED -> tracker.track(
                NotificationEvent.ShowChannelDisabled(
                    notification,
                    safeguardFilter.isOptedOut()
                )
            )
            NotificationState.DISABLED -> tracker.track(
                NotificationEvent.ShowDisabled(
                    notification,
                    safeguardFilter.isOptedOut()
                )
            )
            NotificationState.PERMISSION_DENIED -> tracker.track(
                NotificationEvent.ShowDisabled(
                    notification,
                    safeguardFilter.isOptedOut()
                )
            )
        }

        NotificationsLogging.logTrackedState(state, operationId)
    }

    /**
     * Binds the shared display flow to the regular notification path: the local functions capture
     * notificationId, trackingNotificationId and tag and are passed as references, so the shared
     * flow never handles ids or tags itself.
     */
    private suspend fun doNotify(
        operationId: String,
        notification: TrackingNotification,
        notificationId: Int,
        trackingNotificationId: Int,
        tag: String?
    ) {

        fun showNotification() {
            val notificationModel =
                notification.createNotification(contextOf(config), notificationId, trackingNotificationId, tag)
            // Uses the platform NotificationManager when the resolver has one and falls back to
            // notificationManagerCompat when it is null; the same choice is made in
            // cancelNotification.
            managerResolver.get()?.notify(tag, notificationId, notificationModel)
                ?: managerResolver.getCompat().notify(tag, notificationId, notificationModel)
        }

        suspend fun addToLastNotifications() {
            lastNotificationHelper.putNotification(
                notificationId,
                LastNotificationHelper.LastNotification(
                    trackingNotificationId,
                    notification.trackingName,
                    notification.safeguardInfo,
                    notification.trackingInfo
                ),
                tag
            )
        }

        // Regular notifications are identified by the triple of notificationId,
        // trackingNotificationId and tag.
        suspend fun isNewNotification() = lastNotificationHelper.isNewNotification(notificationId, trackingNotificationId, tag)

        displayNotificationAndTrackRelevantEvents(operationId, ::showNotification, notification, ::isNewNotification, ::addToLastNotifications)
    }

    /**
     * Sets the given [NotificationManager] on the resolver and cancels the notification in the library's scope.
     */
    fun cancelWithManager(manager: NotificationManager, notificationId: Int, trackingNotificationId: Int, tag: String?) {
        // setManager runs synchronously before launch, and the function returns without waiting
        // for the cancel to finish.
        managerResolver.setManager(manager)
        scope.launch { cancelNotification(notificationId, trackingNotificationId, tag) }
    }

    override suspend fun showNotification(
        notification: TrackingNotification,
        notificationId: Int,
        trackingNotificationId: Int,
        tag: String?
    ) {
        // Runs the whole flow in the caller's coroutine, unlike notifyWithManager, which launches
        // it in the library scope.
        notifyInternal(notification, notificationId, trackingNotificationId, tag)
    }

    /**
     * Cancels a notification and tracks the cancellation.
     *
     * @param notificationId    The id of the notification to cancel
     * @param trackingNotificationId The tracking notification id that was previously passed to `notify()` for that notification id.
     * If the [trackingNotificationId] does not match the last one displayed with the same [notificationId] or if that notification
     * has been already cancelled, the cancellation is not tracked.
     */
    override suspend fun cancelNotification(notificationId: Int, trackingNotificationId: Int, tag: String?) {
        // The operation id only ties together the log lines of this call.
        val operationId = NotificationsLoggingHelpers.createOperationId("cancel", notificationId, trackingNotificationId)

        // The system notification is cancelled every time; only the tracking below depends on a
        // matching stored record.
        managerResolver.get()?.cancel(tag, notificationId) ?: managerResolver.getCompat().cancel(tag, notificationId)

        // The event is built from the trackingName, safeguardInfo and trackingInfo stored at
        // display time, so it describes the notification that was actually shown.
        lastNotificationHelper.removeNotification(notificationId, trackingNotificationId, tag)?.let { notification ->
            tracker.track(
                NotificationEvent.AppCancelled(
                    notification.trackingName,
                    notification.safeguardInfo,
                    notification.trackingInfo,
                    safeguardFilter.isOptedOut()
                )
            )
            NotificationsLogging.logRemovedTracked(operationId)
        } ?: run {
            NotificationsLogging.logRemovedNotTracked(operationId)
        }
    }

    /**
     * @param manager The [NotificationManager] set on the resolver before the notification is displayed
     */
    fun notifyWithManager(
        manager: NotificationManager,
        notification: TrackingNotification,
        notificationId: Int,
        trackingNotificationId: Int,
        tag: String?
    ) {
        // The manager is set on the caller's thread before launching, and the function returns
        // before the notify flow completes.
        managerResolver.setManager(manager)
        scope.launch {
            notifyInternal(notification, notificationId, trackingNotificationId, tag)
        }
    }

    /**
     * Adds a [TrackingNotificationEventListener] so that it can listen to events for given notifications.
     */
    override fun registerListener(listener: TrackingNotificationEventListener) = tracker.registerListener(listener)

    suspend fun startForegroundService(
        service: Service,
        notificationId: Int,
        trackingNotificationId: Int,
        notification: TrackingNotification,
        foregroundServiceType: Int
    ) {
        // Foreground-service notifications are always built with a null tag, so this operation id
        // and the service records never include one.
        val operationId = NotificationsLoggingHelpers.createOperationId("startForegroundService", notificationId, trackingNotificationId)
        NotificationsLogging.logProcessingFlow(operationId, notificationId, trackingNotificationId)

        fun showNotification() {
            val appNotification = notification.createNotification(contextOf(config), notificationId, trackingNotificationId, null)
            // foregroundServiceType is passed straight to startForeground together with the built
            // notification.
            service.startForeground(notificationId, appNotification, foregroundServiceType)
        }

        suspend fun isNewServiceNotification(): Boolean {
            // The conversion runs before the check, so isNewServiceNotification compares against
            // any record the regular notify path stored under the same notificationId.
            lastNotificationHelper.convertExistingLastNotificationIntoLastServiceNotification(notificationId)
            return lastNotificationHelper.isNewServiceNotification(notificationId, trackingNotificationId)
        }

        suspend fun addToLastServiceNotifications() {
            // Service records are keyed by notificationId alone, with the tracking id kept inside
            // the stored record, and are separate from the tag-keyed regular records.
            lastNotificationHelper.putServiceNotification(
                notificationId,
                LastNotificationHelper.LastNotification(
                    trackingNotificationId,
                    notification.trackingName,
                    notification.safeguardInfo,
                    notification.trackingInfo
                )
            )
        }

        displayNotificationAndTrackRelevantEvents(operationId, ::showNotification, notification, ::isNewServiceNotification, ::addToLastServiceNotifications)
    }

    suspend fun stopForegroundService(service: Service, notificationId: Int, trackingNotificationId: Int) {
        val operationId = NotificationsLoggingHelpers.createOperationId("stopForegroundService", notificationId, trackingNotificationId)

        // STOP_FOREGROUND_REMOVE also removes the notification; notificationId is not passed here
        // and is used only for the record lookup below.
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE)

        // A cancellation event is tracked only when removeServiceNotification returns a stored
        // record; otherwise the call is just logged as untracked.
        lastNotificationHelper.removeServiceNotification(notificationId, trackingNotificationId)?.let { notification ->
            tracker.track(
                NotificationEvent.AppCancelled(
                    notification.trackingName,
                    notification.safeguardInfo,
                    notification.trackingInfo,
                    safeguardFilter.isOptedOut()
                )
            )
            NotificationsLogging.logRemovedTracked(operationId)
        } ?: run {
            NotificationsLogging.logRemovedNotTracked(operationId)
        }
    }

    private suspend fun notifyInternal(
        notification: TrackingNotification,
        notificationId: Int,
        trackingNotificationId: Int,
        tag: String?
    ) {
        // Unlike the cancel operation id, the notify id includes the tag.
        val operationId =
            NotificationsLoggingHelpers.createOperationId("notify", notificationId, trackingNotificationId, tag)
        NotificationsLogging.logProcessingFlow(operationId, notificationId, trackingNotificationId, tag)

        // The safeguard decision depends only on the priority in the notification's safeguardInfo.
        val priority = notification.safeguardInfo.priority

        // Only CAN_SHOW posts anything; both suppressed outcomes track an event but store no
        // record and do not update the safeguard.
        when (safeguardFilter.getResponse(priority)) {
            SafeguardResponse.CAN_SHOW -> {
                doNotify(operationId, notification, notificationId, trackingNotificationId, tag)
            }
            SafeguardResponse.CANNOT_SHOW_SAFE_GUARD -> {
                tracker.track(
                    NotificationEvent.SafeGuardCancelled(
                        notification.trackingName,
                        notification.safeguardInfo,
                        notification.trackingInfo,
                        safeguardFilter.isOptedOut()
                    )
                )
                NotificationsLogging.logSafeguardNotDisplayed(operationId)
            }
            SafeguardResponse.CANNOT_SHOW_OPT_OUT -> {
                tracker.track(
                    NotificationEvent.OptOutCancelled(
                        notification.trackingName,
                        notification.safeguardInfo,
                        notification.trackingInfo,
                        safeguardFilter.isOptedOut()
                    )
                )
                NotificationsLogging.logOptedOut(operationId)
            }
            // An unknown priority shows nothing and tracks no event; it is only logged.
            SafeguardResponse.ERROR_UNKNOWN_PRIORITY -> {
                NotificationsLogging.logUnknownSafeguardPriority(operationId)
            }
        }
    }

    /**
     * Holds the single library instance and gives access to it through the initializer interface.
     */
    companion object : NotificationsInitializer {

        private lateinit var instance: Notifications

        /**
         * Calling this before initialize throws UninitializedPropertyAccessException, because
         * instance is a lateinit property; eventReporter and eventManager go through it too.
         */
        fun requireInstance() = instance

        override val eventReporter: TrackingNotificationEventReporter
            get() = requireInstance()

        override val eventManager: TrackingNotificationManager
            get() = requireInstance()

        /**
         * Checks the lateinit backing field through a property reference, without reading the
         * value.
         */
        override fun isInitialized() = ::instance.isInitialized

        override fun initialize(config: NotificationsConfig) {
            // The first call wins: later calls, even with a different config, keep the existing
            // instance and only log a warning.
            if (!isInitialized()) {
                instance =
                    Notifications(
                        config,
                        NotificationManagerResolver(contextOf(config), config.notificationManager, config.notificationManagerCompat)
                    )

            } else {
                LH.logger.warn("Notifications library already initialized.")
            }
        }
    }
}
