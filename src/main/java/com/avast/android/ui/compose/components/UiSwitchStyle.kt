/*
 * Defines the palette that uiSwitch reads through LocalUiSwitchStyle, with one color for each
 * switch state and part. The private constructor leaves fromColors as the only builder, and it
 * maps fixed UiColors entries to each slot. A theme must call it and provide the result before any
 * uiSwitch is composed. Because the local is static, changing its value recomposes all content
 * under the provider rather than tracking individual readers.
 */
package com.avast.android.ui.compose.components

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

import com.avast.android.ui.compose.UiColors

val LocalUiSwitchStyle: ProvidableCompositionLocal<UiSwitchStyle> =
    staticCompositionLocalOf { defaultStyle() }

@Immutable
data class UiSwitchStyle private constructor(
    val checkedThumbColor: Color,
    val checkedTrackColor: Color,
    val uncheckedThumbColor: Color,
    val uncheckedTrackColor: Color,
    val uncheckedBorderColor: Color,
    val disabledCheckedThumbColor: Color,
    val disabledCheckedTrackColor: Color,
    val disabledUncheckedThumbColor: Color,
    val disabledUncheckedTrackColor: Color,
    val disabledUncheckedBorderColor: Color
) {
    companion object {
        fun fromColors(colors: UiColors): UiSwitchStyle {
            return UiSwitchStyle(
                checkedThumbColor = colors.purple,
                checkedTrackColor = colors.purpleTransparent,
                uncheckedThumbColor = colors.neutral400,
                uncheckedTrackColor = colors.neutral100,
                uncheckedBorderColor = colors.neutral400,
                disabledCheckedThumbColor = colors.purple1,
                disabledCheckedTrackColor = colors.purpleTransparent1,
                disabledUncheckedThumbColor = colors.neutral3,
                disabledUncheckedTrackColor = colors.neutral1,
                disabledUncheckedBorderColor = colors.neutral2
            )
        }
    }
}

/**
 * This is the local's default: reading it without a provider throws IllegalStateException with
 * this message.
 */
private fun defaultStyle(): UiSwitchStyle = error("Switch style not defined")
