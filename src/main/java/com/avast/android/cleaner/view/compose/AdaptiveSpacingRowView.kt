/*
 * Lays out a single row of fixed-width items, fitting as many as the measured width allows and
 * spreading the leftover width evenly between them. Before the first measurement the column count
 * state is 0, so no items are composed. After each measurement, onRemeasured stores the fitted
 * count from the real width, which recomposes the content with that many items. The measure policy
 * then reads the same state to place them.
 */
package com.avast.android.cleaner.view.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A composable function that arranges its children in a single row, responsively calculating
 * column count and spacing based on the available width and desired item and spacing sizes.
 *
 * This composable adapts to different widths by adjusting the number of columns according
 * to the available width and desired item width. It also supports fluid horizontal
 * spacing to make efficient use of available space.
 *
 * @param modifier The modifier to be applied to the root node of this composable.
 * @param T The type of items to be displayed in the row.
 * @param items The list of items to be displayed.
 * @param itemWidth The fixed width for each item.
 * @param spacing The default spacing between items (defaults to 16.dp).
 * @param limitColumnsToItems If enabled, then remaining space is used to increase item paddings.
 * @param itemContent The content function for each item in the row.
 */
@Composable
fun <T> AdaptiveSpacingRowView(
    modifier: Modifier = Modifier,
    items: List<T>,
    itemWidth: Dp,
    spacing: Dp = 16.dp,
    limitColumnsToItems: Boolean = false,
    itemContent: @Composable (T) -> Unit,
) {
    val density = LocalDensity.current
    // Pixel sizes are recomputed when the density or the Dp values change and are shared by the
    // fit calculation and the measure policy, so both work in the same whole-pixel units.
    val itemWidthPx = remember(density, itemWidth) { with(density) { itemWidth.roundToPx() } }
    val spacingPx = remember(density, spacing) { with(density) { spacing.roundToPx() } }
    // Holds the number of items that fit. It is written only from onRemeasured and read by both
    // the content and the measure policy.
    val columnCount = remember { mutableIntStateOf(0) }
    // The policy is rebuilt when the items, the limit flag or the item width change, because it
    // captures these values.
    val measurePolicy = remember(items, limitColumnsToItems, itemWidthPx) {
        object : MeasurePolicy {
            override fun MeasureScope.measure(
                measurables: List<Measurable>,
                constraints: Constraints,
            ): MeasureResult {
                // With the limit on, fewer items than fit get the full width. For example, 2 items
                // where 3 fit place only 2, with wider gaps between them.
                val columnCountValue = minOf(
                    if (limitColumnsToItems) items.size else Int.MAX_VALUE,
                    columnCount.getColumnCount(),
                )
                val horizontalSpacing = calculateSpacing(
                    columnCount = columnCountValue,
                    itemWidth = itemWidthPx,
                    totalWidth = constraints.maxWidth,
                )
                // Children are forced to exactly the item width, so the gap arithmetic matches
                // what is drawn.
                val childConstraints = Constraints.fixedWidth(itemWidthPx)
                val placeables = measurables.map { it.measure(childConstraints) }

                // The row fills the maximum width, and its height follows the first child only.
                // With no children it is 0 high.
                return layout(
                    width = constraints.maxWidth,
                    height = placeables.firstOrNull()?.height ?: 0,
                ) {
                    // Item i starts at i × (width + gap). With width 100 and gap 25, the items
                    // start at 0, 125 and 250.
                    placeables.take(columnCountValue).forEachIndexed { index, placeable ->
                        val itemPosition = (itemWidthPx * index) + (horizontalSpacing * index)
                        placeable.placeRelative(x = itemPosition, y = 0)
                    }
                }
            }
        }
    }
    Layout(
        modifier = modifier
            .onSizeChanged {
                columnCount.setColumnCount(
                    computeColumnCount(
                        itemWidth = itemWidthPx,
                        spacing = spacingPx,
                        totalWidth = it.width,
                    ),
                )
            },
        measurePolicy = measurePolicy,
        content = {
            val columnCount = columnCount.getColumnCount()
            items.take(columnCount).forEach {
                itemContent.invoke(it)
            }
        },
    )
}

/**
 * Writing the state here triggers recomposition and remeasurement whenever the fitted count
 * changes.
 */
private fun MutableIntState.setColumnCount(count: Int) {
    value = count
}

private fun MutableIntState.getColumnCount(): Int = value

/**
 * Gives the leftover width divided among the gaps. For example, 350 px wide with 3 items of 100 px
 * leaves 50, so each of the 2 gaps is 25.
 */
private fun calculateSpacing(
    columnCount: Int,
    itemWidth: Int,
    totalWidth: Int,
): Int {
    // A single column has no gap, which also avoids dividing by zero.
    return if (columnCount > 1) {
        val remainingWidth = totalWidth - (itemWidth * columnCount)
        // Integer division drops any remainder, so up to (columns − 1) pixels stay unused at the
        // right edge.
        remainingWidth / (columnCount - 1)
    } else {
        0
    }
}

/**
 * n items fit when n·w + (n−1)·s ≤ total, which rearranges to n ≤ (total + s) / (w + s). For
 * example, (350 + 16) / (100 + 16) = 3.
 */
private fun computeColumnCount(
    itemWidth: Int,
    spacing: Int,
    totalWidth: Int,
): Int {
    // Returns 0 when even one item does not fit, so nothing is shown. Otherwise at least one
    // column is returned.
    return if (itemWidth > totalWidth) {
        0
    } else {
        ((totalWidth + spacing) / (itemWidth + spacing)).coerceAtLeast(1)
    }
}
