/*
 * Holds the look of the AI label and provides it to composables through a static composition
 * local, which has no default value.
 */
package com.avast.android.ui.compose.components

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import com.avast.android.ui.compose.UiColors

data class UiAiLabelStyle(
    val showIcon: Boolean,
    val backgroundColor: Color,
    val contentColor: Color,
    val textAllCaps: Boolean
) {
    companion object {
        /**
         * Builds the default style from theme colours: background colour with onBackground
         * content, upper-case text and no icon.
         */
        fun fromColors(colors: UiColors): UiAiLabelStyle {
            return UiAiLabelStyle(
                showIcon = false,
                backgroundColor = colors.background,
                contentColor = colors.onBackground,
                textAllCaps = true,
            )
        }
    }
}

/**
 * Reading this without a provider throws an IllegalStateException, so a style must be supplied
 * above any UiAiLabel.
 */
val LocalUiAiLabelStyle: ProvidableCompositionLocal<UiAiLabelStyle> =
    staticCompositionLocalOf { error("Ai Label style not defined") }
