package com.avast.android.ui.compose.components.gaugegraph

import androidx.compose.runtime.Stable

/**
 * Animation configuration for progress transitions.
 *
 * Controls whether progress changes animate and the animation duration.
 *
 * @property animate Whether progress should animate when values change
 * @property durationMillis Duration of the animation in milliseconds
 */
@Stable
data class UiGaugeAnimation(
    val animate: Boolean = true,
    val durationMillis: Int = 800,
)
