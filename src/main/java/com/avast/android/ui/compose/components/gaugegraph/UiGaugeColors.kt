package com.avast.android.ui.compose.components.gaugegraph

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

/**
 * Color configuration for gauge visual elements.
 *
 * Defines colors for different parts of the gauge:
 * - Track for the background arc
 * - Progress for the filled portion
 * - Chip for the status chip
 *
 * @property track Background arc color
 * @property progress Filled progress arc color
 * @property chipBackground Status chip background color
 * @property chipContent Status chip content color
 */
@Stable
data class UiGaugeColors(
    val track: Color,
    val progress: Color,
    val chipBackground: Color,
    val chipContent: Color,
)
