/*
 * Defines the age thresholds offered for auto-clean, each pairing a display string resource with a
 * short key kept in settings.
 */
package com.avast.android.cleaner.autoclean.settings

import androidx.annotation.StringRes
import com.avast.android.cleaner.translations.R

enum class AutoCleanSettingsAgeItem(
    @StringRes val title: Int,
    val key: String,
) {
    ONE_WEEK(
        title = R.string.auto_clean_age_one_week,
        key = "7D",
    ),

    TWO_WEEKS(
        title = R.string.auto_clean_age_two_weeks,
        key = "14D",
    ),

    ONE_MONTH(
        title = R.string.auto_clean_age_one_month,
        key = "1M",
    ),

    THREE_MONTHS(
        title = R.string.auto_clean_age_three_months,
        key = "3M",
    ),

    SIX_MONTHS(
        title = R.string.auto_clean_age_six_months,
        key = "6M",
    );

    companion object {
        /**
         * An unknown or empty key falls back to ONE_MONTH, so "2W" gives ONE_MONTH while "14D"
         * gives TWO_WEEKS.
         */
        fun fromKey(key: String) = entries.firstOrNull { it.key == key } ?: AutoCleanSettingsAgeItem.ONE_MONTH
    }
}
