/*
 * Feeds the time-spinner preview three states in order: enabled in 12-hour format, enabled in
 * 24-hour format and disabled in 12-hour format. The sequence builder creates fresh state objects
 * on each pass, and apply sets both flags explicitly instead of relying on the defaults.
 */
package com.avast.android.ui.compose.components

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlin.sequences.Sequence

internal class TimeSpinnerEnabledPreviewParameterProvider : PreviewParameterProvider<TimeSpinnerPreviewState> {
    override val values: Sequence<TimeSpinnerPreviewState> = sequence {
        // Enabled, 12-hour format
        yield(TimeSpinnerPreviewState().apply {
            isEnabled = true
            is24HourFormat = false
        })

        // Enabled, 24-hour format
        yield(TimeSpinnerPreviewState().apply {
            isEnabled = true
            is24HourFormat = true
        })

        // Disabled, 12-hour format
        yield(TimeSpinnerPreviewState().apply {
            isEnabled = false
            is24HourFormat = false
        })
    }
}
