/*
 * Lays out and draws a Painter as a Compose modifier node. During measurement, modifyConstraints
 * raises the minimum width and height so the child is measured at the size the painter takes after
 * contentScale, which keeps the painter's aspect ratio. The intrinsic-size queries go through the
 * same path when the painter reports an intrinsic size. During drawing, calculateScaledSize works
 * out the painted size inside the node's bounds, alignment offsets it, and the painter draws
 * before the remaining content. The painter, alignment, contentScale, alpha and colorFilter can be
 * changed through setters and are read on the next measure or draw.
 */
package coil3.compose.internal

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.times
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import coil3.compose.AsyncImagePainter
import kotlin.math.roundToInt

/**
 * Acts as both a layout and a draw node, so one object serves measurement and painting from the
 * same painter state.
 */
internal class ContentPainterNode(
    painter: Painter,
    private var alignment: Alignment,
    private var contentScale: ContentScale,
    private var alpha: Float,
    private var colorFilter: ColorFilter?,
) : Modifier.Node(), DrawModifierNode, LayoutModifierNode {

    /**
     * Readable from outside, but it can only be replaced through setPainter.
     */
    var painter = painter
        private set

    fun setAlignment(value: Alignment) {
        alignment = value
    }

    fun setContentScale(value: ContentScale) {
        contentScale = value
    }

    fun setPainter(value: Painter) {
        painter = value
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        // The node reports exactly the child's measured size, so any size change comes only from
        // the raised minimums in the modified constraints.
        val placeable = measurable.measure(modifyConstraints(constraints))
        return layout(placeable.width, placeable.height) {
            placePlaceable(placeable)
        }
    }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int,
    ): Int {
        // With Constraints(maxHeight = height), the width is unbounded, so modifyConstraints
        // scales the intrinsic size. For example, a 200x100 painter with height 50 and
        // ContentScale.Fit gives a 200x50 target, then 100x50, so the result is at least 100.
        return if (painter.intrinsicSize != Size.Unspecified) {
            val constraints = modifyConstraints(Constraints(maxHeight = height))
            val width = measurable.minIntrinsicWidth(height)
            constraints.minWidth.coerceAtLeast(width)
        } else {
            measurable.minIntrinsicWidth(height)
        }
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int,
    ): Int {
        return if (painter.intrinsicSize != Size.Unspecified) {
            val constraints = modifyConstraints(Constraints(maxHeight = height))
            val width = measurable.maxIntrinsicWidth(height)
            constraints.minWidth.coerceAtLeast(width)
        } else {
            measurable.maxIntrinsicWidth(height)
        }
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int,
    ): Int {
        return if (painter.intrinsicSize != Size.Unspecified) {
            val constraints = modifyConstraints(Constraints(maxWidth = width))
            val height = measurable.minIntrinsicHeight(width)
            constraints.minHeight.coerceAtLeast(height)
        } else {
            measurable.minIntrinsicHeight(width)
        }
    }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int,
    ): Int {
        return if (painter.intrinsicSize != Size.Unspecified) {
            val constraints = modifyConstraints(Constraints(maxWidth = width))
            val height = measurable.maxIntrinsicHeight(width)
            constraints.minHeight.coerceAtLeast(height)
        } else {
            measurable.maxIntrinsicHeight(width)
        }
    }

    fun setColorFilter(value: ColorFilter?) {
        colorFilter = value
    }

    fun setAlpha(value: Float) {
        alpha = value
    }

    // ## Draw

    override val shouldAutoInvalidate: Boolean = false

    override fun ContentDrawScope.draw() {
        val scaledSize = calculateScaledSize(size)

        val alignedPosition = alignment.align(
            size = scaledSize.toIntSize(),
            space = size.toIntSize(),
            layoutDirection = layoutDirection,
        )
        val dx = alignedPosition.x.toFloat()
        val dy = alignedPosition.y.toFloat()

        // The matching negative translate sits in finally, so an exception from painter.draw
        // cannot leave the canvas offset for drawContent and later drawing.
        drawContext.transform.translate(dx, dy)
        try {
            with(painter) {
                draw(scaledSize, alpha, colorFilter)
            }
        } finally {
            drawContext.transform.translate(-dx, -dy)
        }

        // Draw the rest of the composable.
        drawContent()
    }

    // ## Layout

    /**
     * Return a new [Constraints] that attempts to produce a layout that respects the
     * aspect ratio of [painter].
     */
    private fun modifyConstraints(constraints: Constraints): Constraints {
        val hasFixedWidth = constraints.hasFixedWidth
        val hasFixedHeight = constraints.hasFixedHeight
        // When both dimensions are already fixed, there is nothing to adapt.
        if (hasFixedWidth && hasFixedHeight) {
            return constraints
        }

        val painter = painter
        val hasBoundedWidth = constraints.hasBoundedWidth
        val hasBoundedHeight = constraints.hasBoundedHeight

        val isPainterSizeUnspecified = painter.intrinsicSize == Size.Unspecified
        if (!isPainterSizeUnspecified) {
            // If the painter intrinsic size exists, scale the constraints to match the size of
            // contentScale applied to the target size.
            val targetSize = when {
                // A bounded box with at least one fixed side is used whole. For example, a fixed
                // width of 300 with a height of 0..500 gives a 300x500 target.
                hasBoundedWidth && hasBoundedHeight && (hasFixedWidth || hasFixedHeight) -> {
                    // Use the maximum space of the incoming constraints.
                    Size(constraints.maxWidth.toFloat(), constraints.maxHeight.toFloat())
                }
                else -> {
                    // Scale the painter's intrinsic size to match the incoming constraints.
                    val intrinsicWidth = painter.intrinsicSize.width
                    val intrinsicHeight = painter.intrinsicSize.height
                    // An infinite intrinsic width, as when the painter has no natural width, falls
                    // back to the smallest allowed width.
                    val width = when {
                        // Apply the incoming width constraints to the painter's intrinsic width.
                        intrinsicWidth.isFinite() -> constraints.constrainWidth(intrinsicWidth)
                        else -> constraints.minWidth.toFloat()
                    }
                    val height = when {
                        // Apply the incoming height constraints to the painter's intrinsic height.
                        intrinsicHeight.isFinite() -> constraints.constrainHeight(intrinsicHeight)
                        else -> constraints.minHeight.toFloat()
                    }
                    Size(width, height)
                }
            }

            // For example, constraints of 0..400 on both axes with an 800x200 painter under Fit
            // give a 400x200 target. The factor is min(400/800, 200/200) = 0.5, so the scaled size
            // is 400x100.
            val scaledSize = calculateScaledSize(targetSize)

            // Only the minimums change, and they are clamped into the incoming range, so the max
            // bounds still cap the child.
            return constraints.copy(
                minWidth = constraints.constrainWidth(scaledSize.width.roundToInt()),
                minHeight = constraints.constrainHeight(scaledSize.height.roundToInt()),
            )
        } else if (hasBoundedWidth && hasBoundedHeight &&
            (painter !is AsyncImagePainter || painter.state.value.painter != null)
        ) {
            // The painter intrinsic size was unspecified and we cannot scale the constraints
            // using the intrinsic size, so fill the bounded space.
            return constraints.copy(minWidth = constraints.maxWidth, minHeight = constraints.maxHeight)
        } else {
            // The painter intrinsic size was unspecified and the incoming constraints are kept.
            return constraints
        }
    }

    /**
     * Return the size the painter should occupy based on the given destination size and the
     * content scale.
     */
    private fun calculateScaledSize(size: Size): Size {
        // An empty destination returns Size.Zero at once, so no scale factor is computed against a
        // zero side.
        if (size.isEmpty()) return Size.Zero

        val intrinsicSize = painter.intrinsicSize
        // A painter without an intrinsic size simply fills the destination.
        if (intrinsicSize == Size.Unspecified) return size

        // isFinite already rejects NaN. Any side that isn't finite is replaced by the
        // destination's side, so only the finite side affects the ratio.
        val intrinsicWidth = when {
            intrinsicSize.width.isFinite() && !intrinsicSize.width.isNaN() -> intrinsicSize.width
            else -> size.width
        }
        val intrinsicHeight = when {
            intrinsicSize.height.isFinite() && !intrinsicSize.height.isNaN() -> intrinsicSize.height
            else -> size.height
        }
        val srcSize = Size(intrinsicWidth, intrinsicHeight)

        val scaleFactor = contentScale.computeScaleFactor(srcSize, size)
        val scaledWidth = scaleFactor.scaleX
        val scaledHeight = scaleFactor.scaleY
        // A source side of zero can make the factor infinite, for example with Crop, which takes
        // the larger ratio. In that case the destination size is used.
        return if (scaledWidth.isInfinite() || scaledWidth.isNaN() ||
            scaledHeight.isInfinite() || scaledHeight.isNaN()
        ) {
            size
        } else {
            scaleFactor * srcSize
        }
    }

    /** Place the [placeable] at the origin of the layout. */
    private fun Placeable.PlacementScope.placePlaceable(placeable: Placeable) {
        // Always placed at the origin. Alignment is applied only as a draw-time translation, not
        // through placement.
        placeable.place(0, 0)
    }
}
