/*
 * Builds a Compose shape that draws a rounded ring, trimmed to a progress fraction and with
 * badge-shaped holes cut out. createOutline starts from the outer rounded rectangle, subtracts an
 * inset copy to leave a ring, intersects it with a clockwise wedge from the top when progress is
 * below a full turn, then subtracts one enlarged outline per cutout item. The ring thickness and
 * sweep angle are fixed by the constructor arguments, while the badge offsets and sizes are
 * converted with the density passed to each outline call.
 */
package com.avast.android.ui.compose.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import kotlinx.collections.immutable.ImmutableList

internal class ProgressRingWithBadgeCutout(
    cutoutRadius: Dp,
    private val progress: Float,
    private val cutouts: ImmutableList<UiIconWithBadge.CutoutItem?>,
    density: Density,
) : Shape {
    /**
     * Converted with the density given to the constructor rather than the one given to
     * createOutline, and kept after the first outline.
     */
    private val cutoutRadiusPx by lazy {
        with(density) { cutoutRadius.toPx() }
    }

    /**
     * Maps the fraction to degrees, so 0.25 gives 90 and 1 gives 360.
     */
    private val progressSweepDegrees by lazy {
        progress * 360f
    }

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density,
    ): Outline {
        var mainPath = Path().apply {
            // A corner radius of half the height rounds the short sides fully, giving a circle for
            // a square size and a pill for a wide one.
            addRoundRect(RoundRect(size.toRect(), size.height / 2f, size.height / 2f))
        }
        val cutoutPath = Path().apply {
            addRoundRect(
                RoundRect(
                    size
                        .toRect()
                        .deflate(cutoutRadiusPx),
                    size.height / 2f,
                    size.height / 2f,
                ),
            )
        }

        // The ring is the outer shape minus its inset copy
        mainPath = Path.combine(
            operation = PathOperation.Difference,
            path1 = mainPath,
            path2 = cutoutPath,
        )

        // At a sweep of 360 or more the whole ring is kept, so no wedge is built. For a progress
        // of 0.25 the wedge runs from the centre to the top edge, arcs 90 degrees clockwise to the
        // right edge and closes at the centre, keeping the top-right quarter of the ring.
        if (progressSweepDegrees < 360f) {
            // Keep only the part of the ring swept clockwise from the top
            val progressRingPath = Path().apply {
                with(size.toRect()) {
                    moveTo(center.x, center.y)
                    lineTo(topCenter.x, topCenter.y)
                    arcTo(rect = this, startAngleDegrees = -90f, sweepAngleDegrees = progressSweepDegrees, forceMoveTo = false)
                    lineTo(center.x, center.y)
                }
            }

            mainPath = Path.combine(
                operation = PathOperation.Intersect,
                path1 = mainPath,
                path2 = progressRingPath,
            )
        }

        // Cut out each badge, centred on its offset and enlarged to leave a gap around it
        cutouts.filterNotNull().forEach { item ->
            mainPath = Path.combine(
                operation = PathOperation.Difference,
                path1 = mainPath,
                path2 = Path().apply {
                    // A cutout's offset is the point where the badge's centre ends up, measured
                    // from the shape's top-left corner.
                    val offsetXPx = with(density) { item.offset.x.toPx() }
                    val offsetYPx = with(density) { item.offset.y.toPx() }
                    val offset = Offset(offsetXPx, offsetYPx)
                    val itemSize = with(density) { item.size.toSize() }

                    addOutline(
                        item.shape.createOutline(
                            size = itemSize,
                            layoutDirection = layoutDirection,
                            density = density,
                        ),
                    )

                    // Transforms apply in turn: centring the outline on the origin first means the
                    // scale grows it evenly about its own centre, and moving it last keeps the
                    // offset from being scaled. A 20 by 20 badge at offset (30, 10) spans -10 to
                    // 10, then -14 to 14, and finally x 16 to 44 and y -4 to 24.
                    transform(Matrix().apply { translate(-itemSize.width / 2f, -itemSize.height / 2f) })
                    transform(Matrix().apply { scale(1.4f, 1.4f) })
                    transform(Matrix().apply { translate(offset.x, offset.y) })
                },
            )
        }

        return Outline.Generic(mainPath)
    }
}
