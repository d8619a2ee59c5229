/*
 * Holds everything UiBarGraph draws; Color.Unspecified colors fall back to the theme's graph
 * colors, and Dp sizes are converted to pixels when drawing.
 */
package com.avast.android.ui.compose.components

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Stable
data class UiBarGraphViewState(
    val barColor: Color = Color.Unspecified,
    val maxBarWidth: Dp = 16.dp,
    val labelColor: Color = Color.Unspecified,
    val labelSize: Dp = 12.dp,
    val graphHeight: Dp = 120.dp,
    val data: List<UiBarGraphValue> = emptyList(),
)
