/*
 * Classifies a MessagingSchedulingResult by matching its flags, times and exact reason text
 * against the combinations the factory methods produce. Most checks build on isEmptyFailure, the
 * shape of a rejected() result, and then compare reason strings, so a reason that differs by one
 * character ends up counted by isOtherFailure.
 */
package com.avast.android.campaigns.messaging

/**
 * Matches both scheduled() and rescheduled() results, whatever isReschedule is.
 */
val MessagingSchedulingResult.isScheduledWithoutReason: Boolean
    get() = scheduled && !cancelled && reason == null

// True when the result matches none of the known outcomes.
fun isOtherFailure(result: MessagingSchedulingResult): Boolean =
    !result.failedWithTime && !result.isTimeInPastFailure && !result.isEventMissingFailure && !result.isAlreadyFiredFailure && !result.isScheduledWithoutReason && !result.isNotificationTargetNotFound

private val MessagingSchedulingResult.isNotificationTargetNotFound: Boolean
    get() = isEmptyFailure && "Notification messaging target not found" == reason

private val MessagingSchedulingResult.isEventMissingFailure: Boolean
    get() = isEmptyFailure && "Event doesn't exist" == reason

private val MessagingSchedulingResult.isAlreadyFiredFailure: Boolean
    get() = isEmptyFailure && "Already fired" == reason

/**
 * Matches alreadyInProgress() results whose time is nonzero.
 */
private val MessagingSchedulingResult.failedWithTime: Boolean
    get() = reason != null && !scheduled && !cancelled && messagingScheduledTime != 0L

private val MessagingSchedulingResult.isTimeInPastFailure: Boolean
    get() = isEmptyFailure && "Time is in the past" == reason

private val MessagingSchedulingResult.isEmptyFailure: Boolean
    get() = !scheduled && !cancelled && messagingScheduledTime == 0L && messagingOldTime == 0L && !isReschedule
