/*
 * Shows the spinner at the current time with "AM"/"PM" labels, taking the format and enabled flag
 * from previewState and ignoring updates.
 */
package com.avast.android.ui.compose.components

import androidx.compose.runtime.Composable
import java.time.LocalTime

internal class TimeSpinnerWheel24HoursPreviewContent(private val previewState: TimeSpinnerPreviewState) {
    @Composable
    fun Content() {
        val currentHour = LocalTime.now().hour
        val currentMinute = LocalTime.now().minute
        val is24HourFormat = previewState.is24HourFormat
        val am = "AM"
        val pm = "PM"
        val isEnabled = previewState.isEnabled
        // The spinner rounds the current minute down to a quarter hour before selecting it.
        UiWheelTimeSpinner(
            hour = currentHour,
            minute = currentMinute,
            isEnabled = isEnabled,
            onTimeUpdate = { _, _ -> },
            is24HourFormat = is24HourFormat,
            amString = am,
            pmString = pm
        )
    }
}
