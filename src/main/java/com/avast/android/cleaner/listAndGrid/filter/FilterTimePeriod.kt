/*
 * Lists the time-period filter choices with their title resources and maps a sorting type to the
 * periods it offers.
 */
package com.avast.android.cleaner.listAndGrid.filter

import androidx.annotation.StringRes
import com.avast.android.cleaner.translations.R

enum class FilterTimePeriod(@param:StringRes val title: Int) {
    TIME_PERIOD_LAST_24_HOURS(R.string.filter_time_period_24_hours),
    TIME_PERIOD_LAST_7_DAYS(R.string.filter_time_period_7_days),
    TIME_PERIOD_LAST_4_WEEKS(R.string.filter_time_period_4_weeks),
    ;

    companion object {
        /**
         * SCREEN_TIME and TIMES_OPENED get the last 24 hours and 7 days, and BATTERY_USAGE gets
         * the last 7 days and 4 weeks. Any other sorting type gets an empty list, which means no
         * period choices.
         */
        fun periodsFor(filterSortingType: FilterSortingType): List<FilterTimePeriod> {
            return when (filterSortingType) {
                FilterSortingType.SCREEN_TIME,
                FilterSortingType.TIMES_OPENED,
                    -> listOf(TIME_PERIOD_LAST_24_HOURS, TIME_PERIOD_LAST_7_DAYS)
                FilterSortingType.BATTERY_USAGE -> listOf(TIME_PERIOD_LAST_7_DAYS, TIME_PERIOD_LAST_4_WEEKS)
                else -> emptyList()
            }
        }
    }
}
