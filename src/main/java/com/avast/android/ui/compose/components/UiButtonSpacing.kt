/*
 * Immutable button spacing in dp: four horizontal paddings from small to extra large, plus the
 * icon–text gap.
 */
package com.avast.android.ui.compose.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

@Immutable
data class UiButtonSpacing(
    val horizontalPaddingSmall: Dp,
    val horizontalPaddingMedium: Dp,
    val horizontalPaddingLarge: Dp,
    val horizontalPaddingExtraLarge: Dp,
    val iconTextGap: Dp, // gap between icon and text
)
