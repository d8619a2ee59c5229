/*
 * Fires a scheduled notification for the messaging found by campaign, category and id, then picks
 * a follow-up from the returned status. A safeguard error re-enqueues the work at the next retry
 * time after now, or tracks a final failure when no such time exists. Opt-out and a missing action
 * target track a final failure. Any other non-OK status retries quietly through
 * NotificationWorker. Params carries the worker input, and its tag is the unique work name, so
 * each re-enqueue replaces the pending request for the same notification.
 */
package com.avast.android.campaigns.scheduling.work

import android.content.Context
import com.avast.android.campaigns.internal.core.LH
import com.avast.android.campaigns.messaging.MessagingManager
import com.avast.android.campaigns.messaging.MessagingSchedulingResult
import com.avast.android.campaigns.messaging.MessagingTime
import com.avast.android.campaigns.messaging.RescheduleReason
import com.avast.android.campaigns.messaging.firstRetryAfter
import com.avast.android.campaigns.messaging.notification.NotificationStatus
import com.avast.android.campaigns.messaging.notification.Notifications
import com.avast.android.campaigns.model.Messaging
import com.avast.android.campaigns.tracking.Analytics
import com.avast.android.campaigns.tracking.CampaignEvent
import com.avast.android.campaigns.util.DateUtils
import com.avast.android.campaigns.util.NotificationUtils
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.api.Tracker

internal class NotificationWork constructor(
    private val messagingManager: MessagingManager,
    private val notifications: Notifications,
    private val context: Context,
    private val tracker: Tracker<DomainEvent>
) {

    /**
     * Returns FAILURE only when no messaging matches. Every fired status, errors included, yields
     * SUCCESS, because errors are handled by tracking events or re-enqueuing rather than through
     * the work result.
     */
    suspend fun doWork(params: Params): WorkResult {
        val messaging = messagingManager.findMessaging(
            params.campaignId, params.category, params.messagingId
        ) ?: return WorkResult.FAILURE
        val analytics = Analytics()
        val itemStatus =
            notifications.fireNotification(messaging)

        // Taken after firing. A retry time is used only if it lies strictly later than this
        // moment. The same value is passed as currentTime, so the new request's delay is the retry
        // time minus this value.
        val schedulingCheckTimestamp = System.currentTimeMillis()

        if (itemStatus == NotificationStatus.ERROR_SAFEGUARD) {
            handleSafeguard(params, schedulingCheckTimestamp, messaging, analytics)
        } else if (itemStatus == NotificationStatus.ERROR_OPT_OUT) {
            completeOptedOut(analytics, params, messaging)
        } else if (itemStatus == NotificationStatus.ERROR_ACTION_TARGET_NOT_FOUND) {
            notifyTargetNotFound(analytics, params, messaging)
        } else if (itemStatus != NotificationStatus.OK) {
            // Covers every status other than OK and the three handled above.
            rescheduleSafeguarded(params, schedulingCheckTimestamp, messaging)
        }

        return WorkResult.SUCCESS
    }

    /**
     * Re-enqueues at the time firstRetryAfter yields when that time is later than the check
     * timestamp, and tracks NotificationSafeGuarded. For example, a check at 3000 and a returned
     * 5000 enqueue the work with a 2000 ms delay. Otherwise it tracks a failed
     * CompleteMessagingScheduled result.
     */
    private fun handleSafeguard(
        params: Params,
        schedulingCheckTimestamp: Long,
        messaging: Messaging,
        analytics: Analytics
    ) {
        if (params.retries != null) {
            val futureTimestamp =
                params.retries.firstRetryAfter(schedulingCheckTimestamp)
            // A returned time not later than the check means no retry is left, so control falls
            // through to the failure result below.
            if (futureTimestamp > schedulingCheckTimestamp) {
                // Pairs the originally scheduled time with the new retry time for the tracked
                // event.
                val time = MessagingTime(
                    params.oldScheduledTimestamp,
                    futureTimestamp
                )
                val result = MessagingSchedulingResult.rescheduled(
                    time,
                    messaging
                )

                tracker.track(CampaignEvent.NotificationSafeGuarded(analytics, result))
                NotificationWorker.enqueue(
                    context,
                    params.tag,
                    params.extras,
                    futureTimestamp,
                    schedulingCheckTimestamp,
                )
                // Returning here skips the failure tracking below.
                return
            }
        }
        // Also reached when retries is null.
        val result = MessagingSchedulingResult.failed(
            "Safeguarded, no retries",
            params.oldScheduledTimestamp,
            messaging
        )

        tracker.track(
            CampaignEvent.CompleteMessagingScheduled(
                analytics,
                listOf(result)
            )
        )
    }

    /**
     * No retry is attempted for an opted-out notification. A final failure with the original
     * scheduled timestamp is recorded.
     */
    private fun completeOptedOut(
        analytics: Analytics,
        params: Params,
        messaging: Messaging
    ) {
        tracker.track(
            CampaignEvent.CompleteMessagingScheduled(
                analytics,
                listOf(
                    MessagingSchedulingResult.failed(
                        "Opt out, no retries",
                        params.oldScheduledTimestamp,
                        messaging
                    )
                )
            )
        )
    }

    /**
     * Final, with no retry: records a failure carrying the original scheduled timestamp.
     */
    private fun notifyTargetNotFound(
        analytics: Analytics,
        params: Params,
        messaging: Messaging
    ) {
        tracker.track(
            CampaignEvent.CompleteMessagingScheduled(
                analytics,
                listOf(
                    MessagingSchedulingResult.failed(
                        "Notification messaging target not found",
                        params.oldScheduledTimestamp,
                        messaging
                    )
                )
            )
        )
    }

    /**
     * Unlike handleSafeguard, this only logs when no retry remains. When a retry exists, it tracks
     * a MessagingRescheduled event with reason SAFEGUARD.
     */
    private fun rescheduleSafeguarded(
        params: Params,
        schedulingCheckTimestamp: Long,
        messaging: Messaging
    ) {
        // Without retries, the messaging is dropped without any event or log.
        if (params.retries == null) {
            return
        }
        val newTimestamp =
            params.retries.firstRetryAfter(schedulingCheckTimestamp)
        if (newTimestamp > schedulingCheckTimestamp) {
            NotificationWorker.enqueue(
                context,
                params.tag,
                params.extras,
                newTimestamp,
                schedulingCheckTimestamp,
            )

            LH.campaignsLog.debug("Notification job: Schedule retry messaging with id: ${params.messagingId}" + " at ${DateUtils.formatIso8601(
                    (newTimestamp)
                )}")
            val result = MessagingSchedulingResult.rescheduleWithReason(
                "Reschedule safeguarded",
                newTimestamp,
                params.oldScheduledTimestamp,
                messaging
            )

            tracker.track(
                CampaignEvent.MessagingRescheduled(
                    result,
                    RescheduleReason.SAFEGUARD
                )
            )
        } else {
            LH.campaignsLog.debug("Notification job: No future retry found. Giving up messaging with id: ${params.messagingId}")
        }
    }

    /**
     * Decoded from worker input Data by NotificationWorker. Because retries is a LongArray, the
     * data-class defaults would use array identity, so equals and hashCode are overridden below.
     */
    data class Params(
        val messagingId: String,
        val campaignId: String,
        val category: String,
        val oldScheduledTimestamp: Long,
        val extras: Map<String, Any?>,
        val retries: LongArray?,
    ) {
        /**
         * Computed once from the three ids and not part of equals or hashCode, since it derives
         * only from fields that are already compared.
         */
        val tag = NotificationUtils.buildNotificationId(campaignId, category, messagingId)

        // Retries are compared by content, not by array identity
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Params

            if (messagingId != other.messagingId) return false
            if (campaignId != other.campaignId) return false
            if (category != other.category) return false
            if (oldScheduledTimestamp != other.oldScheduledTimestamp) return false
            if (extras != other.extras) return false
            // Null retries are equal only to null retries.
            if (retries != null) {
                if (other.retries == null) return false
                if (!retries.contentEquals(other.retries)) return false
            } else if (other.retries != null) return false

            return true
        }

        /**
         * Kept consistent with equals: contentHashCode makes arrays with the same contents hash
         * alike, and null retries contribute 0.
         */
        override fun hashCode(): Int {
            var result = messagingId.hashCode()
            result = 31 * result + campaignId.hashCode()
            result = 31 * result + category.hashCode()
            result = 31 * result + oldScheduledTimestamp.hashCode()
            result = 31 * result + extras.hashCode()
            result = 31 * result + (retries?.contentHashCode() ?: 0)
            return result
        }
    }
}
