/*
 * Wraps the Compose UiWheelTimeSpinner in a classic Android View, so view-based code can configure
 * it through ordinary properties. Each property is backed by a MutableStateFlow: setters write the
 * flow's value, and Content collects every flow as Compose state. Because of this, a change made
 * after the view is shown recomposes the spinner with the new value. Properties may be set in any
 * order, before or after the view is attached, and the last value written wins.
 */
package com.avast.android.ui.view

import android.content.Context
import android.text.format.DateFormat
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.LocalContext
import com.avast.android.ui.compose.UiThemeInterop
import com.avast.android.ui.compose.components.UiWheelTimeSpinner
import kotlinx.coroutines.flow.MutableStateFlow

class UiWheelTimeSpinnerView protected constructor(context: Context) : AbstractComposeView(context, null, 0) {

    // 0 = 24-hour format, 1 = 12-hour format, any other value follows the system setting
    private val hourFormatFlow = MutableStateFlow(2)
    private val amStringFlow = MutableStateFlow("AM")
    private val pmStringFlow = MutableStateFlow("PM")
    /**
     * Int.MIN_VALUE is the starting value for both initial hour and minute until a caller sets
     * one, and it is passed to the spinner unchanged.
     */
    private val initialHourFlow = MutableStateFlow(Int.MIN_VALUE)
    private val initialMinuteFlow = MutableStateFlow(Int.MIN_VALUE)
    private val userInteractiveFlow = MutableStateFlow(true)
    /**
     * The default listener ignores updates, so the spinner always receives a callback even if none
     * was set.
     */
    private val onTimeUpdateListenerFlow = MutableStateFlow<(Int, Int) -> Unit>({ _, _ -> })

    var hourFormat: Int
        get() = hourFormatFlow.value
        set(value) {
            hourFormatFlow.value = value
        }

    var amString: String
        get() = amStringFlow.value
        set(value) {
            amStringFlow.value = value
        }

    var pmString: String
        get() = pmStringFlow.value
        set(value) {
            pmStringFlow.value = value
        }

    var initialHour: Int
        get() = initialHourFlow.value
        set(hour) {
            initialHourFlow.value = hour
        }

    var initialMinute: Int
        get() = initialMinuteFlow.value
        set(minute) {
            initialMinuteFlow.value = minute
        }

    /**
     * Writes through a flow like the properties do, but it is exposed only as a setter, with no
     * getter.
     */
    fun setUserInteractive(userInteractive: Boolean) {
        userInteractiveFlow.value = userInteractive
    }

    var onTimeUpdateListener: (Int, Int) -> Unit
        get() = onTimeUpdateListenerFlow.value
        set(listener) {
            onTimeUpdateListenerFlow.value = listener
        }

    @Composable
    override fun Content() {
        UiThemeInterop {
            UiWheelTimeSpinner(
                hour = initialHourFlow.collectAsState().value,
                minute = initialMinuteFlow.collectAsState().value,
                isEnabled = userInteractiveFlow.collectAsState().value,
                onTimeUpdate = onTimeUpdateListenerFlow.collectAsState().value,
                amString = amStringFlow.collectAsState().value,
                pmString = pmStringFlow.collectAsState().value,
                is24HourFormat = when (hourFormatFlow.collectAsState().value) {
                    // With the default value 2, neither branch matches, so the else branch asks
                    // DateFormat for the device's setting through the composition's Context; it is
                    // read again whenever Content recomposes.
                    0 -> true
                    1 -> false
                    else -> DateFormat.is24HourFormat(LocalContext.current)
                }
            )
        }
    }

    companion object
}
