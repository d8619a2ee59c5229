/*
 * Schedules notification messagings as one-time NotificationWorker jobs. The fire time comes from
 * the messaging's launch options: a fixed date, a number of days after a stored event (at an
 * optional local time), or right after a stored event. When that time has already passed, the
 * first retry still in the future is used. A notification that was fired already, a messaging of
 * another placement and one without launch options are refused. cancelMessaging removes a pending
 * job of a messaging.
 */
package com.avast.android.campaigns.messaging

import android.content.Context
import com.avast.android.campaigns.data.pojo.options.EventOption
import com.avast.android.campaigns.internal.event.data.EventRepository
import com.avast.android.campaigns.internal.messaging.logAlreadyFiredNotification
import com.avast.android.campaigns.internal.messaging.logCancelRequest
import com.avast.android.campaigns.internal.messaging.logCancellingNotification
import com.avast.android.campaigns.internal.messaging.logNoEventHappened
import com.avast.android.campaigns.internal.messaging.logNonZeroDelayUnsupported
import com.avast.android.campaigns.internal.messaging.logScheduledAfterDays
import com.avast.android.campaigns.internal.messaging.logScheduledAfterDelay
import com.avast.android.campaigns.internal.messaging.logUnsupportedPlacement
import com.avast.android.campaigns.messaging.notification.FiredNotificationsManager
import com.avast.android.campaigns.model.Messaging
import com.avast.android.campaigns.scheduling.work.NotificationWorker
import com.avast.android.campaigns.util.NotificationUtils
import com.avast.android.campaigns.util.TimeUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

internal class MessagingScheduler(
    private val context: Context,
    private val eventRepository: EventRepository,
    private val firedNotificationsManager: FiredNotificationsManager,
) {
    private val localTimeFormat = SimpleDateFormat("HH:mm", Locale.US)

    fun scheduleMessaging(messaging: Messaging): MessagingSchedulingResult {
        if (messaging.placement != "notification") {
            logUnsupportedPlacement(messaging)
            return MessagingSchedulingResult.rejected("Unsupported placement", messaging)
        }
        if (firedNotificationsManager.wasFired(messaging.campaignId, messaging.campaignCategory, messaging.messagingId)) {
            logAlreadyFiredNotification(messaging)
            return MessagingSchedulingResult.rejected("Already fired", messaging)
        }
        val launchOptions = messaging.options?.launchOptions
            ?: return MessagingSchedulingResult.rejected("No launch options", messaging)
        val now = System.currentTimeMillis()

        val (time, retries) = launchOptions.dateOptionOrNull?.let { it.date to dateOptionTimes(it) }
            ?: launchOptions.daysAfterEventOptionOrNull?.let { option ->
                val eventTime = lastEventTime(messaging, option) ?: return notHappened(messaging, option)
                logScheduledAfterDays(messaging, option)
                val localTime = option.localTime?.let { runCatching { localTimeFormat.parse(it) }.getOrNull() }
                    ?.let { Calendar.getInstance().apply { time = it } }
                val fireTime = if (localTime != null) {
                    TimeUtils.addDaysAtTime(eventTime, option.daysAfter, localTime.get(Calendar.HOUR_OF_DAY), localTime.get(Calendar.MINUTE))
                } else {
                    TimeUtils.addSeconds(eventTime, option.daysAfter * SECONDS_PER_DAY)
                }
                fireTime to daysAfterEventTimes(option, eventTime, localTimeFormat)
            }
            ?: launchOptions.delayedEventOptionOrNull?.let { option ->
                if (option.delay > 0) {
                    logNonZeroDelayUnsupported(messaging, option)
                    return MessagingSchedulingResult.rejected("Delay is not supported", messaging)
                }
                val eventTime = lastEventTime(messaging, option) ?: return notHappened(messaging, option)
                logScheduledAfterDelay(messaging, option)
                eventTime to delayedEventTimes(option, eventTime)
            }
            ?: return MessagingSchedulingResult.rejected("No launch option", messaging)

        val fireTime = if (time > now) time else retries.firstRetryAfter(now)
        if (fireTime <= now) {
            return MessagingSchedulingResult.rejected("Time is in the past", messaging)
        }
        NotificationWorker.enqueue(
            context,
            NotificationUtils.buildNotificationId(messaging.campaignId, messaging.campaignCategory, messaging.messagingId),
            mapOf(
                "messagingId" to messaging.messagingId,
                "campaignId" to messaging.campaignId,
                "category" to messaging.campaignCategory,
                "retries" to retries,
            ),
            fireTime,
            now,
        )
        return MessagingSchedulingResult.scheduled(fireTime, messaging)
    }

    /**
     * Returns null when no job of the messaging is pending; a new messaging that replaces the old
     * one is scheduled again by the caller.
     */
    fun cancelMessaging(oldMessaging: Messaging, newMessaging: Messaging?): MessagingSchedulingResult? {
        logCancelRequest(oldMessaging)
        val id = NotificationUtils.buildNotificationId(oldMessaging.campaignId, oldMessaging.campaignCategory, oldMessaging.messagingId)
        val workInfo = NotificationWorker.getWorkInfo(context, id)?.takeUnless { it.state.isFinished } ?: return null
        logCancellingNotification(oldMessaging)
        NotificationWorker.cancelWork(context, workInfo.id)
        val reason = if (newMessaging != null) "Replaced by a changed messaging" else "Messaging is no longer active"
        return MessagingSchedulingResult.cancelled(reason, System.currentTimeMillis(), oldMessaging)
    }

    private fun lastEventTime(messaging: Messaging, option: EventOption): Long? =
        eventRepository.findEvent(option.event ?: return null, option.category, option.param)?.timestamp

    private fun notHappened(messaging: Messaging, option: EventOption): MessagingSchedulingResult {
        logNoEventHappened(messaging, option)
        return MessagingSchedulingResult.rejected("Event doesn't exist", messaging)
    }

    private companion object {
        const val SECONDS_PER_DAY = 24L * 60 * 60
    }
}
