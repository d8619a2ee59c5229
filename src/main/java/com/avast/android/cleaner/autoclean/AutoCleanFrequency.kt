/*
 * Lists the auto-clean intervals a user can choose. Each has a display string, a key to store, and
 * two functions that return the next run time.
 */
package com.avast.android.cleaner.autoclean

import androidx.annotation.StringRes
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.util.TimeUtil

/**
 * The timestamps are lambdas, so each call works from the current time rather than the time the
 * enum was created.
 */
enum class AutoCleanFrequency(@StringRes val title: Int, val key: String, val nextRunTimestamp: () -> Long, val nextRunTimestampShortened: () -> Long) {
    /**
     * The shortened interval gives two hours per day of the normal one: 2 hours for daily, 14 for
     * weekly, 60 for monthly.
     */
    EVERY_DAY(R.string.auto_clean_frequency_every_day, "1D", { TimeUtil.daysFromNow(1) }, { TimeUtil.hoursFromNow(2) }),
    EVERY_3_DAYS(R.string.auto_clean_frequency_every_3_days, "3D", { TimeUtil.daysFromNow(3) }, { TimeUtil.hoursFromNow(6) }),
    EVERY_WEEK(R.string.auto_clean_frequency_every_week, "1W", { TimeUtil.daysFromNow(7) }, { TimeUtil.hoursFromNow(14) }),
    EVERY_2_WEEKS(R.string.auto_clean_frequency_every_2_weeks, "2W", { TimeUtil.daysFromNow(14) }, { TimeUtil.hoursFromNow(28) }),
    EVERY_MONTH(R.string.auto_clean_frequency_every_month, "1M", { TimeUtil.monthsFromNow(1) }, { TimeUtil.hoursFromNow(60) });

    companion object {

        // Unknown keys fall back to EVERY_WEEK.
        fun fromKey(key: String): AutoCleanFrequency {
            // Keys match exactly, case included.
            val frequency = AutoCleanFrequency.values().firstOrNull { it.key == key }
            return frequency ?: EVERY_WEEK
        }
    }
}
