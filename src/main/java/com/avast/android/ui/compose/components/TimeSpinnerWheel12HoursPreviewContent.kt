/*
 * Shows the spinner at a fixed 23:11 with "AM"/"PM" labels, taking the format and enabled flag
 * from previewState and ignoring time updates.
 */
package com.avast.android.ui.compose.components

import androidx.compose.runtime.Composable

internal class TimeSpinnerWheel12HoursPreviewContent(private val previewState: TimeSpinnerPreviewState) {
    @Composable
    fun Content() {
        val is24HourFormat = previewState.is24HourFormat
        val am = "AM"
        val pm = "PM"
        val isEnabled = previewState.isEnabled
        // In 12-hour mode the wheels start on 11, 00 and PM; in 24-hour mode they start on 23 and
        // 00.
        UiWheelTimeSpinner(
            hour = 23,
            minute = 11,
            isEnabled = isEnabled,
            onTimeUpdate = { _, _ -> },
            is24HourFormat = is24HourFormat,
            amString = am,
            pmString = pm
        )
    }
}
