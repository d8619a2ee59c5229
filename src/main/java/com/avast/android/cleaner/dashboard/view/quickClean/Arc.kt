/*
 * Data holder of the half-circle graph pairing a composable brush provider with start, sweep and maximum sweep
 * angles and an offset.
 */
package com.avast.android.cleaner.dashboard.view.quickClean

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush

internal data class Arc(
    val brush: @Composable () -> Brush,
    val startAngle: Float,
    val sweepAngle: Float,
    val maxSweepAngle: Float,
    val offset: Float,
)
