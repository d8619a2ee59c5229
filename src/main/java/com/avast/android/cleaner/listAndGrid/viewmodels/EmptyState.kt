/*
 * Empty-screen state whose reason pairs a description text resource with an optional action
 * button, or none for TIME_NEEDED. The two enable buttons share one label but remain distinct
 * values, so a handler can tell photo analysis apart from secondary storage scanning.
 */
package com.avast.android.cleaner.listAndGrid.viewmodels

import androidx.annotation.StringRes
import com.avast.android.cleaner.translations.R

class EmptyState(val reason: EmptyReason) : State() {

    enum class EmptyReason(
        @StringRes val descriptionTextRes: Int,
        val button: EmptyStateButton?,
    ) {
        NO_DATA(
            descriptionTextRes = R.string.empty_state_no_data,
            button = EmptyStateButton.CHANGE_FILTER,
        ),
        TIME_NEEDED(
            descriptionTextRes = R.string.empty_state_time_needed,
            button = null,
        ),
        PHOTO_ANALYSIS_DISABLED(
            descriptionTextRes = R.string.empty_state_photo_analysis_disabled,
            button = EmptyStateButton.ENABLE_PHOTO_ANALYSIS,
        ),
        SECONDARY_STORAGE_SCAN_DISABLED(
            descriptionTextRes = R.string.empty_state_secondary_storage_scan_disabled,
            button = EmptyStateButton.ENABLE_SECONDARY_STORAGE_SCAN,
        ),
    }

    enum class EmptyStateButton(@StringRes val buttonTextRes: Int) {
        CHANGE_FILTER(R.string.empty_state_change_filter),
        ENABLE_PHOTO_ANALYSIS(R.string.empty_state_enable),
        ENABLE_SECONDARY_STORAGE_SCAN(R.string.empty_state_enable),
    }
}
