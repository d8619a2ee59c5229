/*
 * Lists the auto-clean notification size thresholds in MB, each with a title string resource, and
 * maps a stored threshold back to its entry.
 */
package com.avast.android.cleaner.autoclean

import androidx.annotation.StringRes
import com.avast.android.cleaner.translations.R

enum class AutoCleanSizeNotification(@StringRes val title: Int, val mbToNotify: Int) {
    NEVER(
        R.string.auto_clean_size_notification_never, -1
    ),
    ALWAYS(
        R.string.auto_clean_size_notification_always, 0
    ),
    AT_LEAST_50_MB(
        R.string.auto_clean_size_notification_at_least_mb, 50
    ),
    AT_LEAST_100_MB(
        R.string.auto_clean_size_notification_at_least_mb, 100
    ),
    AT_LEAST_250_MB(
        R.string.auto_clean_size_notification_at_least_mb, 250
    ),
    ;

    /**
     * Null for NEVER (-1) and ALWAYS (0), so only the AT_LEAST entries pass a number, such as 100,
     * into their shared title string.
     */
    val titleArgument = mbToNotify.takeIf { it > 0 }

    companion object {
        // Unknown values fall back to AT_LEAST_50_MB.
        fun findByMbToNotify(mbToNotify: Int): AutoCleanSizeNotification {
            return values().firstOrNull { it.mbToNotify == mbToNotify } ?: AT_LEAST_50_MB
        }
    }
}
