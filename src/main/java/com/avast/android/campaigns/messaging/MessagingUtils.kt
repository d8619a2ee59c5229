/*
 * Derives the next retry and cancel times from a Messaging's launch date options, or all zeros
 * when any option along the chain is null.
 */
package com.avast.android.campaigns.messaging

import com.avast.android.campaigns.model.Messaging

// First retry time later than the given time, or 0 if there is none.
fun LongArray.firstRetryAfter(time: Long): Long = find { it > time } ?: 0L

fun Messaging?.computeMessagingTime(): MessagingTime {
    val dateOption = this?.options?.launchOptions?.dateOptionOrNull ?: return MessagingTime()

    val now = System.currentTimeMillis()
    val cancelledTime = dateOption.date
    // Takes the first retry, in array order, strictly after now; if every retry has passed, retry
    // is 0.
    val retryTime = dateOptionTimes(dateOption).firstRetryAfter(now)

    return MessagingTime(cancelled = cancelledTime, retry = retryTime)
}
