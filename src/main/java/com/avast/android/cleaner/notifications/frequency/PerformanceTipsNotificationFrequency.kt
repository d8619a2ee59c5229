/*
 * Lists the choices for how often performance tip notifications fire. Each choice has a title
 * resource, a stored string key, and two lambdas that compute a next-run timestamp. Both lambdas
 * run at call time, so their results depend on the current clock. The full lambda uses the
 * fixed-hour helpers in this package, while the shortened one uses TimeUtil offsets.
 */
package com.avast.android.cleaner.notifications.frequency

import androidx.annotation.StringRes
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.util.TimeUtil

enum class PerformanceTipsNotificationFrequency(
    @StringRes val title: Int,
    val key: String,
    val nextRunTimestamp: () -> Long?,
    val nextRunTimestampShortened: () -> Long?,
) {

    TWICE_A_DAY(
        R.string.performance_tips_frequency_twice_a_day,
        "2/D",
        { nextRunNextHour() },
        { TimeUtil.getTimestampInHours(10) },
    ),
    /**
     * With nextRunInDays(0) the result is today at 17:00 while it is still before 17, otherwise
     * tomorrow at 17:00.
     */
    EVERY_DAY(
        R.string.performance_tips_frequency_every_day,
        "1D",
        { nextRunInDays(0) },
        { TimeUtil.getTimestampInHours(20) },
    ),
    EVERY_3_DAYS(
        R.string.performance_tips_frequency_every_3_days,
        "3D",
        { nextRunInDays(3) },
        { TimeUtil.getTimestampInDays(2) },
    ),
    EVERY_WEEK(
        R.string.performance_tips_frequency_every_week,
        "1W",
        { nextRunInDays(7) },
        { TimeUtil.getTimestampInDays(5) },
    ),
    EVERY_2_WEEKS(
        R.string.performance_tips_frequency_every_2_weeks,
        "2W",
        { nextRunInDays(14) },
        { TimeUtil.getTimestampInDays(15) },
    ),
    EVERY_MONTH(
        R.string.performance_tips_frequency_every_month,
        "1M",
        { nextRunInMonths(1) },
        { TimeUtil.getTimestampInDays(30) },
    );

    companion object {
        private val DEFAULT_VALUE_FREE = TWICE_A_DAY
        /**
         * Trial and P4f users get the same default as free users.
         */
        private val DEFAULT_VALUE_TRIAL_AND_P4F = DEFAULT_VALUE_FREE
        private val DEFAULT_VALUE_PREMIUM = EVERY_WEEK

        fun getDefaultFree() = DEFAULT_VALUE_FREE

        fun getDefaultTrialAndP4f() = DEFAULT_VALUE_TRIAL_AND_P4F

        fun getDefaultPremium() = DEFAULT_VALUE_PREMIUM

        /**
         * Returns null when no entry has the given key.
         */
        fun findByKey(key: String): PerformanceTipsNotificationFrequency? {
            return PerformanceTipsNotificationFrequency.entries.find { it.key == key }
        }
    }
}
