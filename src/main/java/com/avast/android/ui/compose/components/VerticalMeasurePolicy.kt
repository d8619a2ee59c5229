/*
 * Lays children out in one column as wide as the incoming maximum width, with an 8 dp gap between
 * neighbours. measure sizes every child first and sums their heights, then placeChildrenVertically
 * walks the placeables from the top.
 */
package com.avast.android.ui.compose.components

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

internal object VerticalMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Each child gets exactly the parent's max width and an unbounded height, so a child's own
        // height decides its slot.
        val constraintsForEachItem = Constraints.fixedWidth(constraints.maxWidth)
        var height = 0
        val placeables = mutableListOf<Placeable>()
        measurables.forEach { measurable ->
            val placeable = measurable.measure(constraintsForEachItem)
            height += placeable.height
            placeables += placeable
        }

        val spaceBetween = 8.dp.toPx().toInt()
        // Gaps only go between children: three 40 px children with an 8 px gap give 120 + 16 =
        // 136. With no children, −8 is coerced to 0.
        val layoutHeight = (height + spaceBetween * (measurables.count() - 1)).coerceAtLeast(0)

        return layout(constraints.maxWidth, layoutHeight) {
            placeables.placeChildrenVertically(spaceBetween, this)
        }
    }

    // Stacks the children top to bottom, separated by the given gap.
    private fun List<Placeable>.placeChildrenVertically(spaceBetween: Int, scope: Placeable.PlacementScope) =
        withIndex().fold(0) { y, (_, placeable) ->
            with(scope) {
                placeable.placeRelative(
                    x = 0,
                    y = y,
                )
            }

            // The running y becomes the next child's top; the last gap added after the final child
            // is discarded.
            return@fold (y + placeable.height + spaceBetween)
        }
}
