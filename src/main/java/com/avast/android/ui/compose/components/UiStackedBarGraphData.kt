/*
 * Groups the segments of one stacked bar under a text label.
 */
package com.avast.android.ui.compose.components

import androidx.compose.runtime.Stable

@Stable
data class UiStackedBarGraphData(
    val label: String,
    val values: List<UiStackedBar>,
)
