/*
 * Bundles the size and color settings of a stacked bar graph with its bars. Every field has a
 * default, and with the default empty graphDataEntries the graph has no bars.
 */
package com.avast.android.ui.compose.components

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Stable
data class UiStackedBarGraphViewState(
    val maxBarWidth: Dp = 16.dp,
    val labelColor: Color = Color.Unspecified,
    val labelSize: Dp = 12.dp,
    val graphHeight: Dp = 120.dp,
    val barPadding: Dp = 2.dp,
    val stackSpacing: Dp = 3.dp,
    val graphDataEntries: List<UiStackedBarGraphData> = emptyList()
)
