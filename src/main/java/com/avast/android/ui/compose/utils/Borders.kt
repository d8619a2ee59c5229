/*
 * Draws two kinds of decoration behind Compose content, each built inside drawWithCache so the
 * paths and stroke are rebuilt only when the size or captured values change. ColoredStripe fills
 * its parent box and paints the difference between an outer rounded rectangle and an inner one
 * shifted by the stripe thickness, leaving a band along one edge. dashedBorder traces any Shape's
 * outline with a dashed stroke, clipped so that only the half inside the shape shows.
 */
package com.avast.android.ui.compose.utils

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
public fun BoxScope.ColoredStripe(
    width: Dp,
    cornerRadius: Dp,
    color: Color,
    orientation: ColoredStripeOrientation,
    modifier: Modifier = Modifier,
) {
    val stripeModifier: Modifier = modifier.matchParentSize().then(
        if (orientation == ColoredStripeOrientation.VERTICAL) {
            Modifier.width(cornerRadius)
        } else {
            Modifier.height(cornerRadius)
        }
    )
    Box(
        stripeModifier.drawWithCache {
            val outerRadius = CornerRadius(cornerRadius.toPx(), cornerRadius.toPx())
            // Inner corners follow the outer ones, shrunk by the stripe thickness
            val innerRadius = outerRadius - CornerRadius(width.toPx(), width.toPx())
            val outerPath = Path()
            outerPath.addRoundRect(
                RoundRect(Rect(Offset.Zero, size), outerRadius, outerRadius, outerRadius, outerRadius)
            )
            val innerPath = Path()
            // The inner rectangle keeps the full size but starts at the offset. For a 100px-wide
            // VERTICAL stripe with 4px thickness, it spans 4 to 104, so subtracting it leaves only
            // the left 4px band with its curved corners.
            val innerOffset = if (orientation == ColoredStripeOrientation.VERTICAL) {
                Offset(width.toPx(), 0f)
            } else {
                Offset(0f, width.toPx())
            }
            innerPath.addRoundRect(
                RoundRect(Rect(innerOffset, size), innerRadius, innerRadius, innerRadius, innerRadius)
            )
            // Path minus is a path difference: the outer shape with the inner shape cut out.
            val stripePath = outerPath - innerPath
            onDrawBehind { drawPathBehind(stripePath, color) }
        }
    )
}

private fun DrawScope.drawPathBehind(path: Path, color: Color) {
    drawPath(path, color)
}

public fun Modifier.dashedBorder(
    width: Dp,
    color: Color,
    shape: Shape,
    dashLength: Dp = 4.dp,
    gapLength: Dp = 8.dp,
    dashPhase: Float = 0f,
): Modifier {
    return drawWithCache {
        // The stroke is doubled because its outer half is clipped away by the shape
        val stroke = Stroke(
            width = width.toPx() * 2,
            cap = StrokeCap.Round,
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashLength.toPx(), gapLength.toPx()), dashPhase),
        )
        val path = Path()
        // The outline is created with the layout direction and the current density, so shapes that
        // depend on either resolve correctly before being turned into a path.
        path.addOutline(shape.createOutline(size, layoutDirection, this))
        onDrawBehind { clipAndDrawPath(path, color, stroke) }
    }
}

private fun DrawScope.clipAndDrawPath(path: Path, color: Color, stroke: Stroke) {
    // Intersect keeps only what lies inside the shape, so the visible part of the doubled stroke
    // is exactly width thick.
    clipPath(path, ClipOp.Intersect) {
        drawPath(path, color, style = stroke)
    }
}
