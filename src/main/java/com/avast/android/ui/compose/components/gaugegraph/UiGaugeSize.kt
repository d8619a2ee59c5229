/*
 * Fixed dimension presets for the gauge. The private constructor means callers can only use the
 * instances in the companion, so every size in use is one of these presets.
 */
package com.avast.android.ui.compose.components.gaugegraph

import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Size configuration for gauge component dimensions.
 *
 * Defines all measurements needed to properly size and position gauge elements
 * including the main gauge diameter, stroke width, and spacing for text content.
 *
 * @property diameter Total diameter of the gauge circle
 * @property stroke Width of the gauge arc stroke
 * @property innerContentSize Size of the area available for center text content
 * @property contentSpacing Spacing between different content elements
 *
 * @constructor Private constructor; instances come from the predefined size constants
 */
@Stable
data class UiGaugeSize private constructor(
    val diameter: Dp,
    val stroke: Dp,
    val innerContentSize: Dp,
    val contentSpacing: Dp,
    val topIconSize: Dp,
    val maxScaleWithFontScaleFactor: Float,
) {
    companion object {
        /**
         * Default preset: the 106 dp inner content area inside the 180 dp diameter leaves 37 dp on
         * each side for the 8 dp arc and padding.
         */
        val large: UiGaugeSize = UiGaugeSize(
            diameter = 180.dp,
            stroke = 8.dp,
            innerContentSize = 106.dp,
            contentSpacing = 6.dp,
            topIconSize = 32.dp,
            maxScaleWithFontScaleFactor = 1.0f,
        )

        /**
         * Compact preset with a 136 dp diameter and a 4 dp stroke. Being private, it can only be
         * referenced from inside this class.
         */
        private val small: UiGaugeSize = UiGaugeSize(
            diameter = 136.dp,
            stroke = 4.dp,
            innerContentSize = 76.dp,
            contentSpacing = 6.dp,
            topIconSize = 24.dp,
            maxScaleWithFontScaleFactor = 1.0f,
        )
    }
}
