/*
 * Pairs a color with an integer value, forming one segment of a stacked bar.
 */
package com.avast.android.ui.compose.components

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

@Stable
data class UiStackedBar(
    val color: Color,
    val value: Int,
)
