/*
 * One piece of the quick-clean bar graph: its brush, its share of the width and whether it is
 * the first or last visible piece (which get the rounded ends).
 */
package com.avast.android.cleaner.dashboard.view.quickClean

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush

internal data class Segment(
    val brush: @Composable () -> Brush,
    val weight: Float,
    val isFirst: Boolean,
    val isLast: Boolean,
)
