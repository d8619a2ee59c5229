/*
 * The parts of the shimmer: its configuration, the running effect, the gradient that forms the
 * moving light band and the rectangle the band sweeps over. The effect runs a progress from 0 to
 * 1 again and again; each progress places the band's centre along the element, from one band width
 * before its start edge to one band width after its end edge. The band is a mask: drawn over the
 * content with the configured blend mode, it leaves the content at the base alpha and at full
 * alpha under the band's middle.
 */
package com.avast.android.ui.compose.utils.shimmer

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Stable
class UiShimmer(
    val config: Config,
    val effect: UiShimmerEffect,
) {
    /**
     * @param gradientWidth width of the light band.
     * @param durationMillis time the band takes to cross an element.
     * @param delayMillis pause between two crossings.
     * @param blendMode how the band mask combines with the content.
     * @param intensity opacity of the mask: 1 applies it fully, 0 leaves the content as it is.
     * @param baseAlpha alpha of the content outside the band.
     */
    @Immutable
    data class Config(
        val gradientWidth: Dp = 200.dp,
        val durationMillis: Int = 1200,
        val delayMillis: Int = 300,
        val blendMode: BlendMode = BlendMode.DstIn,
        val intensity: Float = 1f,
        val baseAlpha: Float = 0.4f,
    )
}

/** Builds the band's gradient: the colours at their stops across one band width. */
@Immutable
class ShimmerShaderFactory(
    private val gradientWidthPx: Float,
    private val colors: List<Color>,
    private val colorStops: List<Float>,
) {
    fun brush(centerX: Float): Brush = Brush.linearGradient(
        colorStops = colorStops.zip(colors).toTypedArray(),
        start = Offset(centerX - gradientWidthPx / 2f, 0f),
        end = Offset(centerX + gradientWidthPx / 2f, 0f),
    )
}

/** The element's bounds in the window and where the band's centre is for a progress. */
class UiShimmerDrawRect(
    private val gradientWidthPx: Float,
    val intensity: Float,
) {
    var bounds: Rect = Rect.Zero

    /** Band centre in the element's own coordinates. */
    fun bandCenter(progress: Float): Float =
        -gradientWidthPx + (bounds.width + 2 * gradientWidthPx) * progress
}

@Stable
class UiShimmerEffect(
    private val animationSpec: AnimationSpec<Float>,
    val blendMode: BlendMode,
    val intensity: Float,
    private val shaderFactory: ShimmerShaderFactory,
) {
    private val progress = Animatable(0f)

    /** Runs the band until the caller is cancelled. */
    suspend fun start() {
        progress.snapTo(0f)
        progress.animateTo(1f, animationSpec)
    }

    /** Draws the content and masks it with the band at the current progress. */
    internal fun draw(scope: ContentDrawScope, drawRect: UiShimmerDrawRect) = with(scope) {
        val brush = shaderFactory.brush(drawRect.bandCenter(progress.value))
        drawIntoCanvas { canvas ->
            canvas.saveLayer(Rect(Offset.Zero, size), Paint())
            drawContent()
            drawRect(brush = brush, alpha = drawRect.intensity, blendMode = blendMode)
            canvas.restore()
        }
    }
}
