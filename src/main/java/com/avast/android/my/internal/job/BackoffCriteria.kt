/*
 * Maps a reschedule strategy id to a retry window in seconds. The same window serves as both the
 * base and the factor of the request factory's exponential backoff.
 */
package com.avast.android.my.internal.job

import java.util.concurrent.TimeUnit

class BackoffCriteria private constructor(val base: Long, val factor: Long) {

    companion object {

        fun forStrategy(@RescheduleStrategy strategyId: Int): BackoffCriteria {
            // Unknown ids fall back to the one-minute window; for example, HOUR gives base =
            // factor = 3600.
            val retryWindow = when (strategyId) {
                RescheduleStrategy.HOUR -> TimeUnit.HOURS.toSeconds(1)
                RescheduleStrategy.DAY -> TimeUnit.DAYS.toSeconds(1)
                RescheduleStrategy.MINUTE -> TimeUnit.MINUTES.toSeconds(1)
                else -> TimeUnit.MINUTES.toSeconds(1)
            }
            return BackoffCriteria(retryWindow, retryWindow)
        }
    }
}
