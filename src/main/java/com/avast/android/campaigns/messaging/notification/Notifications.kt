/*
 * Decides whether a campaign messaging's cached notification may be shown and, if so, builds it,
 * posts it and records that it fired. fireNotification loads the Notification from FileCache and
 * asks the safeguard filter about its priority. It then checks that any action target has
 * messaging metadata before handing off to buildAndShowNotification. That method validates the
 * content and assembles builder parameters, and showRichNotification attaches tap and button
 * intents, posts through TrackingNotificationManager, stores a fired event, reports funnel and
 * exposure tracking, and marks the messaging key fired. cancelNotification derives the same
 * storage key from MessagingKey, so it targets exactly the posted notification.
 */
package com.avast.android.campaigns.messaging.notification

import android.content.Context
import com.avast.android.campaigns.MessagingKey
import com.avast.android.campaigns.campaigns.CampaignsManager
import com.avast.android.campaigns.config.CampaignsConfig
import com.avast.android.campaigns.config.persistence.Settings
import com.avast.android.campaigns.events.MessagingFiredEvent
import com.avast.android.campaigns.internal.FileCache
import com.avast.android.campaigns.internal.core.LH
import com.avast.android.campaigns.internal.event.data.EventRepository
import com.avast.android.campaigns.internal.http.metadata.messaging.data.MessagingMetadataRepository
import com.avast.android.campaigns.messaging.notification.extensions.applyAction
import com.avast.android.campaigns.messaging.notification.extensions.applyActionWithStyle
import com.avast.android.campaigns.messaging.notification.extensions.applyNotification
import com.avast.android.campaigns.messaging.notification.extensions.createPendingIntent
import com.avast.android.campaigns.messaging.notification.extensions.findExtraValue
import com.avast.android.campaigns.messaging.notification.extensions.hasActionTarget
import com.avast.android.campaigns.messaging.notification.extensions.screenTrackingName
import com.avast.android.campaigns.messaging.notification.mapper.toCampaignType
import com.avast.android.campaigns.messaging.notification.mapper.toNotificationType
import com.avast.android.campaigns.messaging.notification.mapper.toTrackingCampaignType
import com.avast.android.campaigns.model.Campaign
import com.avast.android.campaigns.model.Messaging
import com.avast.android.campaigns.model.notifications.Notification
import com.avast.android.campaigns.tracking.Analytics
import com.avast.android.campaigns.tracking.ExperimentationEventFactory
import com.avast.android.notifications.api.SafeguardInfo
import com.avast.android.notifications.api.TrackingInfo
import com.avast.android.notifications.api.TrackingNotificationManager
import com.avast.android.notifications.safeguard.api.Priority
import com.avast.android.notifications.safeguard.api.SafeguardFilter
import com.avast.android.notifications.safeguard.api.SafeguardResponse
import com.avast.android.purchaseflow.tracking.data.MessagingPlacement
import com.avast.android.purchaseflow.tracking.tracker.PurchaseTrackingFunnel
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.api.Tracker
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking

/**
 * One instance holds every collaborator; all state that outlives a call lives in the shared id
 * counter and the injected repositories and managers.
 */
@Singleton
internal class Notifications(
    private val notificationManager: TrackingNotificationManager,
    private val context: Context,
    private val config: CampaignsConfig,
    private val fileCache: FileCache,
    private val campaignsManager: CampaignsManager,
    private val safeGuardFilter: SafeguardFilter,
    private val firedNotificationsManager: FiredNotificationsManager,
    private val trackingFunnel: PurchaseTrackingFunnel,
    private val eventRepository: EventRepository,
    private val messagingMetadataRepository: MessagingMetadataRepository,
    private val settings: Settings,
    private val experimentationEventFactory: ExperimentationEventFactory,
    private val tracker: Tracker<DomainEvent>,
) {

    companion object {
        /**
         * Kept in the companion so every instance draws from one sequence; getAndIncrement is
         * atomic, so concurrent firings never receive the same id.
         */
        private val notificationIdCounter = AtomicInteger(666)
    }

    /**
     * Returns without posting anything when the notification is not rich or lacks a title or body,
     * so nothing is tracked or marked fired in those cases.
     */
    private suspend fun buildAndShowNotification(
        messaging: Messaging,
        notification: Notification
    ): Boolean {
        if (!notification.isRich) {
            LH.campaignsLog.error("Error! Only rich custom notifications implemented at the moment.")
            return false
        }

        val title = notification.title
        val body = notification.body

        if (title == null || body == null) {
            LH.campaignsLog.warn("Error! Notification is missing required parameters.")
            return false
        }

        // A fresh Analytics is created for each showing; its sessionId goes into TrackingInfo and
        // the funnel event, and the same object is passed to every pending intent, so all events
        // of one showing share a session.
        val analytics = Analytics()

        val notificationIcon = config.notificationTrayIconResId
        // Uses the same SAFE_GUARD fallback as fireNotification, so the SafeguardInfo attached
        // here matches the priority the filter approved.
        val priority = notification.priority ?: Priority.SAFE_GUARD
        val isSafeGuard = notification.isSafeGuard
        val notificationType = notification.toNotificationType()
        val campaign =
            campaignsManager.getCampaignById(messaging.campaignId, messaging.campaignCategory)
        val campaignType = campaign.toTrackingCampaignType()
        // The channel is resolved from the campaign category alone, so all messagings of one
        // category share a channel.
        val channelId = config.notificationChannelResolver.resolveChannelId(messaging.campaignCategory)

        val trackingInfo = TrackingInfo(
            messaging.messagingId,
            TrackingInfo.NotificationSource.LOCAL,
            messaging.campaignId,
            messaging.campaignCategory,
            notificationType,
            campaignType,
            analytics.sessionId,
        )

        val parameters = CustomNotificationBuilder.Parameters(
            screenTrackingName = messaging.screenTrackingName,
            trayIcon = notificationIcon,
            channelId = channelId,
            safeGuardInfo = SafeguardInfo(priority, isSafeGuard),
            trackingInfo = trackingInfo,
            title = title,
            subtitle = body,
        )

        val builder = CustomNotificationBuilder(context, parameters)

        return showRichNotification(
            builder = builder,
            notification = notification,
            notificationManager = notificationManager,
            messaging = messaging,
            campaign = campaign,
            analytics = analytics,
        )
    }

    private fun isActionTargetPresent(messaging: Messaging, notification: Notification): Boolean {
        // Reads the target messaging id from the click action's extras under either key; when
        // neither is present it falls back to the campaign's name, looked up by id and category.
        val messagingId = notification.actionClick.findExtraValue(
            "com.avast.android.campaigns.messaging_id",
            "com.avast.android.campaigns.extra.OVERLAY_ID"
        ) ?: campaignsManager.getCampaignName(messaging.campaignId, messaging.campaignCategory)
        // The target counts as present only if metadata exists for this campaign id and category
        // combined with that messaging id.
        val hasMetadata = messagingMetadataRepository.hasMessagingMetadata(
            messaging.campaignId,
            messaging.campaignCategory,
            messagingId,
        )
        if (!hasMetadata) {
            LH.campaignsLog.warn("Notification action target: campaignId: ${messaging.campaignId}, campaignCategory: ${messaging.campaignCategory}, messagingId: $messagingId not found")
        }
        return hasMetadata
    }

    private suspend fun showRichNotification(
        builder: CustomNotificationBuilder,
        notification: Notification,
        notificationManager: TrackingNotificationManager,
        messaging: Messaging,
        campaign: Campaign?,
        analytics: Analytics,
    ): Boolean {
        // Dividers are shown only when the design template setting equals 1; any other value
        // leaves them off.
        builder.applyNotification(
            notification,
            expanded = settings.getNotificationDesignTemplate() == 1,
        )
        val actionClickUri = notification.actionClick
        // One id is taken per showing and passed to the tap intent and to both action buttons, so
        // all of this notification's intents carry the same id.
        val notificationId = notificationIdCounter.getAndIncrement()
        if (actionClickUri != null) {
            val pendingIntent = actionClickUri.createPendingIntent(
                context,
                analytics,
                messaging,
                notificationId,
                "com.avast.android.campaigns.messaging_id",
                "com.avast.android.campaigns.extra.OVERLAY_ID",
            )
            // If a click action is set but no intent can be built from it, the whole notification
            // is abandoned: nothing is posted, tracked or marked fired.
            if (pendingIntent.isPresent) {
                builder.setTapIntent(pendingIntent.get(), "action")
            } else {
                LH.campaignsLog.warn("Notification was specified with action $actionClickUri")
                return false
            }
        }

        val actions = notification.actions
        // Only the first two actions are used, the first with styling and the second plain;
        // getOrNull keeps a one-element list from failing, and any further actions are ignored.
        if (!actions.isNullOrEmpty()) {
            actions.getOrNull(0)?.let {
                builder.applyActionWithStyle(
                    context,
                    it,
                    analytics,
                    messaging,
                    notificationId,
                    "action1",
                    "com.avast.android.campaigns.messaging_id",
                    "com.avast.android.campaigns.extra.OVERLAY_ID",
                )
            }

            actions.getOrNull(1)?.let {
                builder.applyAction(
                    context,
                    it,
                    analytics,
                    messaging,
                    notificationId,
                    "action2",
                    "com.avast.android.campaigns.messaging_id",
                    "com.avast.android.campaigns.extra.OVERLAY_ID",
                )
            }
        }

        val messageKey = MessagingKey.fromPojo(messaging)
        LH.campaignsLog.info("Showing notification with messaging id: %s", messaging.messagingId)
        val resultNotification = builder.build()
        // The storage key built from the messaging key is used as the notification's identifier,
        // with the same constant pair that cancelNotification passes, so cancelling finds this
        // exact notification.
        val id = FiredNotificationsManager.toStorageKey(messageKey)
        notificationManager.showNotification(
            resultNotification,
            999,
            8798,
            id
        )

        // The bookkeeping below runs only after the notification has been posted.
        eventRepository.insertEventAsync(MessagingFiredEvent(messaging))
        val messagingMetadata = messagingMetadataRepository.findMetadataByKey(messageKey)
        // The category is null when no metadata is stored for this key, and it is passed on as
        // null to both the funnel and the exposure event.
        val trackingCampaignCategory = messagingMetadata?.category
        trackingFunnel.purchaseMessagingShown(
            analytics.sessionId,
            messaging.messagingId,
            MessagingPlacement.NOTIFICATION,
            messaging.campaignId,
            messaging.campaignCategory,
            campaign.toCampaignType(),
            trackingCampaignCategory,
        )

        // The factory may produce no event; tracking happens only when one is returned.
        experimentationEventFactory.createExposureEvent(
            analytics = analytics,
            value = messagingMetadata?.ipmTest
        )?.let {
            tracker.track(it)
        }

        // Marking the key fired comes last, so a notification that returned early above is never
        // recorded as fired.
        firedNotificationsManager.markFired(messageKey)
        return true
    }

    /**
     * Blocks the calling thread until the manager finishes cancelling; the key is derived exactly
     * as in showRichNotification.
     */
    fun cancelNotification(messaging: Messaging) = runBlocking {
        notificationManager.cancelNotification(
            999,
            8798,
            FiredNotificationsManager.toStorageKey(MessagingKey.fromPojo(messaging)),
        )
    }

    /**
     * Returns a status that states why nothing was shown; ERROR_NOT_PRESENT covers a missing
     * cache entry, any filter response not handled explicitly, and a notification that could not
     * be built or posted.
     */
    suspend fun fireNotification(messaging: Messaging): NotificationStatus {
        val maybeNotification = fileCache.getNotification(messaging.campaignId, messaging.campaignCategory, messaging.messagingId)
        if (!maybeNotification.isPresent) {
            LH.campaignsLog.error("Error! Not found notification with id: ${messaging.messagingId}")
            return NotificationStatus.ERROR_NOT_PRESENT // without the notification its priority is unknown, so the safeguard filter can't be applied
        }
        val notification = maybeNotification.get()

        // if no priority is set fall back to safe guard
        val priority = notification.priority ?: Priority.SAFE_GUARD
        // Each refusal from the filter maps to its own status; only CAN_SHOW lets execution
        // continue.
        when (safeGuardFilter.getResponse(priority)) {
            SafeguardResponse.ERROR_UNKNOWN_PRIORITY -> return NotificationStatus.ERROR_UNKNOWN_PRIORITY
            SafeguardResponse.CANNOT_SHOW_OPT_OUT -> return NotificationStatus.ERROR_OPT_OUT
            SafeguardResponse.CANNOT_SHOW_SAFE_GUARD -> return NotificationStatus.ERROR_SAFEGUARD
            SafeguardResponse.CAN_SHOW -> {
                // can fire the notification now, but first check the action target presence
                if (notification.hasActionTarget() && !isActionTargetPresent(messaging, notification)) {
                    return NotificationStatus.ERROR_ACTION_TARGET_NOT_FOUND
                }
            }
            else -> return NotificationStatus.ERROR_NOT_PRESENT
        }
        // Reached only when the filter allowed showing and any action target was found.
        if (!buildAndShowNotification(messaging, notification)) {
            return NotificationStatus.ERROR_NOT_PRESENT
        }
        return NotificationStatus.OK
    }

    /**
     * Blocking wrapper for callers outside coroutines; it runs the whole fire sequence on the
     * calling thread and returns its status.
     */
    fun fireNotificationBlocking(messaging: Messaging) = runBlocking {
        fireNotification(messaging)
    }
}
