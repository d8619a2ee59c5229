/*
 * Reports MessagingScheduler decisions about notifications and other messagings: scheduling by
 * date, by days after an event or after a delay, replacement, cancellation, refusal and failure.
 * Each function reads the fields it needs from a launch option, builds one message and sends it to
 * the campaignsLog and ipmDevLog loggers of LH. Routine scheduling steps usually go to
 * campaignsLog at debug and to ipmDevLog at info. Refusals caused by unsupported input are errors
 * in both logs. No state is kept between calls.
 */
package com.avast.android.campaigns.internal.messaging

import androidx.work.WorkInfo
import com.avast.android.campaigns.data.pojo.options.DateOption
import com.avast.android.campaigns.data.pojo.options.DaysAfterEventOption
import com.avast.android.campaigns.data.pojo.options.DelayedEventOption
import com.avast.android.campaigns.data.pojo.options.EventOption
import com.avast.android.campaigns.internal.core.LH
import com.avast.android.campaigns.messaging.MessagingScheduler
import com.avast.android.campaigns.model.Messaging

internal fun MessagingScheduler.logRescheduledNotification(
    notification: Messaging,
    replacement: Messaging
) {
    val message = "Notification $notification has been rescheduled and replaced by $replacement."

    LH.campaignsLog.debug(message)
    LH.ipmDevLog.info(message)
}

/**
 * The delay is printed as given with an "ms" suffix, so the value is logged as milliseconds; no
 * unit conversion happens here.
 */
internal fun MessagingScheduler.logScheduledAfterDelay(
    notification: Messaging,
    delayedEventOption: DelayedEventOption
) {
    val delay = delayedEventOption.delay
    val message = "Scheduling notification $notification to be fired after $delay ms."

    LH.campaignsLog.debug(message)
    LH.ipmDevLog.info(message)
}

/**
 * daysAfter and event are printed as they stand; a daysAfter of 3 reads "after 3 days after
 * <event> event".
 */
internal fun MessagingScheduler.logScheduledAfterDays(
    notification: Messaging,
    daysAfterEventOption: DaysAfterEventOption
) {
    val daysAfter = daysAfterEventOption.daysAfter
    val event = daysAfterEventOption.event
    val message = "Scheduling notification $notification to be fired after $daysAfter days " +
        "after $event event."

    LH.campaignsLog.debug(message)
    LH.ipmDevLog.info(message)
}

/**
 * Only the ipmDevLog copy appends the request to contact the library developers; campaignsLog
 * keeps the bare text.
 */
internal fun MessagingScheduler.logUnsupportedPlacement(messaging: Messaging) {
    val message = "Won't schedule messaging $messaging as the placement type is not supported."

    LH.campaignsLog.error(message)
    LH.ipmDevLog.error("$message If you need this new placement type, please contact the library developers.")
}

/**
 * info defaults to null, and then the message ends with "Job request: null.". The event, category
 * and parameter of the EventOption are shown so the missing trigger can be identified.
 */
internal fun MessagingScheduler.logNoEventHappened(
    messaging: Messaging,
    eventOption: EventOption,
    info: WorkInfo? = null
) {
    val event = eventOption.event
    val category = eventOption.category
    val parameter = eventOption.param

    val message = "Won't schedule messaging $messaging as no event ((event=$event, " +
        "category=$category, param=$parameter) happened. Job request: $info."

    LH.campaignsLog.info(message)
    LH.ipmDevLog.info(message)
}

/**
 * Error in both logs; delayedEventOption.delay is printed as given, and this function reports the
 * case where it is above zero.
 */
internal fun MessagingScheduler.logNonZeroDelayUnsupported(
    messaging: Messaging,
    delayedEventOption: DelayedEventOption
) {
    val delay = delayedEventOption.delay
    val message = "Won't schedule messaging $messaging as the delay $delay is bigger than 0 " +
        "which is currently not supported by the library."

    LH.campaignsLog.error(message)
    LH.ipmDevLog.error("$message If you need this functionality, please contact the library developers.")
}

internal fun MessagingScheduler.logCancellingNotification(notification: Messaging) {
    val message = "Cancelling notification $notification."

    LH.campaignsLog.debug(message)
    LH.ipmDevLog.debug(message)
}

internal fun MessagingScheduler.logCancelRequest(notification: Messaging) {
    val message = "There is a request to cancel notification $notification."

    LH.campaignsLog.debug(message)
    LH.ipmDevLog.info(message)
}

internal fun MessagingScheduler.logAlreadyFiredNotification(notification: Messaging) {
    val message = "Won't schedule notification $notification as it has already been fired."

    LH.campaignsLog.debug(message)
    LH.ipmDevLog.debug(message)
}

/**
 * The throwable may be null; it is passed first to both error calls, together with the message.
 */
internal fun MessagingScheduler.logImmediateScheduleFailure(
    e: Throwable?,
    messaging: Messaging
) {
    val message = "Failed to schedule immediate messaging $messaging."

    LH.campaignsLog.error(e, message)
    LH.ipmDevLog.error(e, message)
}

internal fun MessagingScheduler.logAllLaunchOptionsNull(notification: Messaging) {
    val message = "Failed to schedule notification $notification because all the launch options " +
        "(dateOption, daysAfterEventOption, delayedEventOption) are null."

    LH.campaignsLog.error(message)
    LH.ipmDevLog.error(message)
}

internal fun MessagingScheduler.logScheduledAtDate(
    notification: Messaging,
    dateOption: DateOption
) {
    val date = dateOption.date
    val message = "Scheduling notification $notification to be fired at $date."

    LH.campaignsLog.debug(message)
    LH.ipmDevLog.info(message)
}

internal fun MessagingScheduler.logLaunchOptionsNull(notification: Messaging) {
    val message = "Failed to schedule notification $notification because the launch options are null."

    LH.campaignsLog.error(message)
    LH.ipmDevLog.error(message)
}

/**
 * The counterpart of logNoEventHappened for an event that did happen, reading event, category and
 * parameter from a DelayedEventOption instead of an EventOption.
 */
internal fun MessagingScheduler.logImmediateEventRequest(
    messaging: Messaging,
    delayedEventOption: DelayedEventOption
) {
    val event = delayedEventOption.event
    val category = delayedEventOption.category
    val parameter = delayedEventOption.param

    val message =
        "There is a request to schedule immediate messaging $messaging as the event ((event=$event, " +
            "category=$category, param=$parameter) happened."

    LH.campaignsLog.debug(message)
    LH.ipmDevLog.info(message)
}
