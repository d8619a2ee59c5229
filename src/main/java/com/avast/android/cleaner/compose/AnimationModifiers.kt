/*
 * Adds a fade modifier that animates alpha toward 1 when visible and toward 0 when hidden. It uses
 * a tween of the matching duration, or jumps straight to the target.
 */
package com.avast.android.cleaner.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha

@Composable
fun Modifier.fade(
    isVisible: Boolean,
    fadeInDuration: Int? = null,
    fadeOutDuration: Int? = null
): Modifier = composed {
    val targetAlpha = if (isVisible) 1f else 0f
    // The Animatable starts at the target, so the first composition appears without animation.
    // remember keeps the current alpha across recompositions.
    val animatable = remember { Animatable(if (isVisible) 1f else 0f) }

    LaunchedEffect(isVisible) {
        val duration = if (isVisible) fadeInDuration else fadeOutDuration
        // A null or non-positive duration snaps; for example, hiding with fadeOutDuration 0 sets
        // alpha to 0 at once.
        if (duration != null && duration > 0) {
            animatable.animateTo(
                targetValue = targetAlpha,
                animationSpec = tween(duration)
            )
        } else {
            animatable.snapTo(targetAlpha)
        }
    }

    // Reading animatable.value here recomposes on every animation frame.
    this.alpha(animatable.value)
}
