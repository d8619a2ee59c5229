/*
 * Holds an older switch palette and exposes it through a static composition local that fails when
 * read without a provided value. The constructor is private, so fromColors is the only builder; it
 * takes only lime from UiColors and fixes every other value.
 */
package com.avast.android.ui.compose.components

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

import com.avast.android.ui.compose.UiColors

val LocalUiSwitchLegacyStyle: ProvidableCompositionLocal<UiSwitchLegacyStyle> =
    staticCompositionLocalOf { defaultStyle() }

@Immutable
data class UiSwitchLegacyStyle private constructor(
    val thumbOn: Color,
    val thumbOff: Color,
    val thumbDisabled: Color,
    val trackOn: Color,
    val trackAlpha: Float,
    val trackAlphaDisabled: Float
) {
    companion object {
        fun fromColors(colors: UiColors): UiSwitchLegacyStyle {
            return UiSwitchLegacyStyle(
                thumbOn = colors.lime,
                thumbOff = Color(0xFFECECEC),
                thumbDisabled = Color(0xFFB9B9B9),
                trackOn = colors.lime.copy(alpha = 0.3f),
                trackAlpha = 0.3f,
                trackAlphaDisabled = 0.1f
            )
        }
    }
}

/**
 * Reading LocalUiSwitchLegacyStyle with no provider throws IllegalStateException.
 */
private fun defaultStyle(): UiSwitchLegacyStyle = error("Switch style not defined")
