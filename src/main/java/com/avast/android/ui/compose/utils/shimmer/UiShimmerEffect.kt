/*
 * Builds and remembers the animated part of a shimmer from a config. The gradient width is
 * converted to pixels and paired with an endlessly restarting linear animation spec, the config's
 * blend mode and intensity, and a shader factory. The factory's three color stops run from base
 * alpha to full alpha and back to base alpha. Each new effect instance is started once by a
 * launched effect. The effect is only rebuilt when the config changes.
 */
package com.avast.android.ui.compose.utils.shimmer

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity

@Composable
internal fun rememberUiShimmerEffect(config: UiShimmer.Config): UiShimmerEffect {
    val gradientWidthPx = with(LocalDensity.current) { config.gradientWidth.toPx() }
    val shimmerEffect = remember(config) {
        UiShimmerEffect(
            createAnimationSpec(config.durationMillis, config.delayMillis),
            config.blendMode,
            config.intensity,
            ShimmerShaderFactory(
                gradientWidthPx,
                listOf(
                    Color.Transparent.copy(alpha = config.baseAlpha),
                    Color.Transparent.copy(alpha = 1f),
                    Color.Transparent.copy(alpha = config.baseAlpha),
                ),
                listOf(0.0f, 0.5f, 1.0f),
            ),
        )
    }

    // Keyed on the effect instance, so start runs once per new effect. The coroutine is cancelled
    // when this call leaves composition or the effect is replaced.
    LaunchedEffect(shimmerEffect) {
        shimmerEffect.start()
    }

    return shimmerEffect
}

// The negative start offset makes the first run begin without the initial delay
private fun createAnimationSpec(durationMillis: Int, delayMillis: Int): AnimationSpec<Float> =
    infiniteRepeatable(
        animation = tween(durationMillis, delayMillis, LinearEasing),
        repeatMode = RepeatMode.Restart,
        initialStartOffset = StartOffset(-delayMillis),
    )
