/*
 * Attaches a shimmer to a modifier chain. It remembers a draw-rect helper built from the pixel
 * gradient width and intensity, then appends a ShimmerElement holding that helper and the
 * shimmer's effect. The element's node keeps the helper's bounds at the element's place in the
 * window and draws the content through the effect.
 */
package com.avast.android.ui.compose.utils.shimmer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.GlobalPositionAwareModifierNode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.invalidateDraw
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

private class ShimmerElement(
    private val drawRect: UiShimmerDrawRect,
    private val effect: UiShimmerEffect,
) : ModifierNodeElement<ShimmerNode>() {
    override fun create() = ShimmerNode(drawRect, effect)

    override fun update(node: ShimmerNode) {
        node.drawRect = drawRect
        node.effect = effect
        node.invalidateDraw()
    }

    override fun equals(other: Any?) =
        other is ShimmerElement && other.drawRect == drawRect && other.effect == effect

    override fun hashCode() = 31 * drawRect.hashCode() + effect.hashCode()
}

private class ShimmerNode(
    var drawRect: UiShimmerDrawRect,
    var effect: UiShimmerEffect,
) : Modifier.Node(), DrawModifierNode, GlobalPositionAwareModifierNode {
    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        drawRect.bounds = coordinates.unclippedBoundsInWindow()
    }

    override fun ContentDrawScope.draw() {
        effect.draw(this, drawRect)
    }
}
