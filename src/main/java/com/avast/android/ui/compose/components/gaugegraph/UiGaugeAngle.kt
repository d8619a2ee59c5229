package com.avast.android.ui.compose.components.gaugegraph

import androidx.compose.runtime.Stable

/**
 * Angle configuration for gauge rendering.
 *
 * Defines the starting position and sweep range of the gauge arc.
 *
 * @property startAngle Starting position in degrees (0 = right, 90 = bottom, 180 = left, 270 = top)
 * @property sweepAngle Total angular span in degrees (e.g., 270 = three-quarter circle)
 */
@Stable
data class UiGaugeAngle(
    val startAngle: Float = 135f,
    val sweepAngle: Float = 270f,
)
