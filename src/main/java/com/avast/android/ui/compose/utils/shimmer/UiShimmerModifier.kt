/*
 * Attaches a shimmer to a modifier chain. It remembers a draw-rect helper built from the pixel
 * gradient width and intensity, then appends a ShimmerElement holding that helper and the
 * shimmer's effect.
 */
package com.avast.android.ui.compose.utils.shimmer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalDensity

/**
 * Returns the bounds of these coordinates in the window, or [Rect.Zero] if the position
 * cannot be resolved.
 */
private fun LayoutCoordinates.unclippedBoundsInWindow(): Rect {
    return try {
        val position = positionInWindow()
        Rect(
            position.x,
            position.y,
            position.x + size.width,
            position.y + size.height,
        )
    } catch (e: IllegalStateException) {
        Rect.Zero
    }
}

/**
 * Without an argument, each call site remembers its own shimmer. To give several elements one
 * effect, pass them the same UiShimmer.
 */
@Composable
fun Modifier.uiShimmer(shimmer: UiShimmer = rememberUiShimmer()): Modifier {
    val gradientWidthPx = with(LocalDensity.current) { shimmer.config.gradientWidth.toPx() }
    val intensity = shimmer.config.intensity
    // Rebuilt when the pixel width changes, for example with a new density, or when the intensity
    // changes.
    val drawRect = remember(gradientWidthPx, intensity) {
        UiShimmerDrawRect(
            gradientWidthPx,
            shimmer.config.intensity,
        )
    }

    return this then ShimmerElement(
        drawRect,
        shimmer.effect,
    )
}
