/*
 * Holds the colors and alphas a checkbox uses when checked, unchecked and disabled, and builds a
 * default set from a UiColors palette.
 */
package com.avast.android.ui.compose.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import com.avast.android.ui.compose.UiColors

@Immutable
data class UiCheckboxStyle(
    val checkedBoxColor: Color,
    val uncheckedBoxColor: Color,
    val checkmarkColor: Color,
    val disabledCheckedBoxColor: Color,
    val disabledUncheckedBoxColor: Color,
    val disabledCheckedBoxAlpha: Float,
    val disabledUncheckedBoxAlpha: Float,
) {
    companion object {
        /**
         * Both disabled box colors come from colors.disabled, so the two disabled states differ
         * only by alpha: 0.3 when checked and 0.12 when unchecked.
         */
        fun fromColors(
            colors: UiColors,
        ): UiCheckboxStyle {
            return UiCheckboxStyle(
                checkedBoxColor = colors.primary,
                uncheckedBoxColor = colors.surface,
                checkmarkColor = colors.onPrimary,
                disabledCheckedBoxColor = colors.disabled,
                disabledUncheckedBoxColor = colors.disabled,
                disabledCheckedBoxAlpha = 0.3f,
                disabledUncheckedBoxAlpha = 0.12f,
            )
        }

    }
}
