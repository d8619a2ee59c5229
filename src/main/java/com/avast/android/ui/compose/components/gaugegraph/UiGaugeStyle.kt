package com.avast.android.ui.compose.components.gaugegraph

import androidx.compose.runtime.Stable

/**
 * Comprehensive styling configuration for UiGauge component.
 *
 * Combines all visual properties including status, size, track, animations
 * and colors into a single configurable object.
 *
 * @property statusType Status type for visual indication and colors
 * @property size Size configuration defining gauge dimensions and spacing
 * @property track Track configuration
 * @property animation Animation behavior configuration
 * @property colors Optional custom color scheme
 */
@Stable
data class UiGaugeStyle(
    val statusType: UiGaugeStatus = UiGaugeStatus.Neutral,
    val size: UiGaugeSize = UiGaugeSize.large,
    val track: UiGaugeTrack = UiGaugeTrack(),
    val animation: UiGaugeAnimation = UiGaugeAnimation(),
    val colors: UiGaugeColors? = null,
)
