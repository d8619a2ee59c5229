/*
 * Draws a horizontal bar split into colored segments, one for each row whose value carries a
 * positive ratio, or a single full-width placeholder bar when the rows have no data or are
 * loading. buildSegments turns row values into weights through toSegmentWeight and
 * normalizeSegmentWeights, drops empty ones and marks the outer ends, and GraphSegment draws each
 * piece. Segment widths come from Row weights, so segments share the width left after spacing.
 */
package com.avast.android.cleaner.dashboard.view.quickClean

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.avast.android.cleaner.dashboard.card.DashboardQuickCleanCard
import com.avast.android.cleaner.ui.R
import com.avast.android.cleaner.view.compose.shimmerEffect
import com.avast.android.ui.compose.UiTheme

@Composable
fun BarGraphView(
    modifier: Modifier = Modifier,
    rows: List<DashboardQuickCleanCardRowModel>,
    backgroundColor: Color = UiTheme.colors.background,
) {
    // The row is taller than each bar and centers it vertically, and rowSpacing leaves a gap
    // between adjacent segments.
    Row(
        modifier =
            modifier.height(dimensionResource(id = R.dimen.dimen11)).fillMaxWidth(),
        horizontalArrangement =
            Arrangement.spacedBy(dimensionResource(id = com.avast.android.ui.R.dimen.rowSpacing)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val cornerRadius = dimensionResource(id = R.dimen.dimen16)
        // Both placeholder branches draw the same bar at segment height, and only the loading one
        // adds the shimmer.
        if (rows.hasNoData) {
            Box(
                Modifier
                    .background(
                        color = backgroundColor,
                        shape = RoundedCornerShape(cornerRadius),
                    ).fillMaxWidth()
                    .height(dimensionResource(id = R.dimen.dimen7)),
            )
        } else if (rows.isLoading) {
            Box(
                Modifier
                    .background(
                        color = backgroundColor,
                        shape = RoundedCornerShape(cornerRadius),
                    ).fillMaxWidth()
                    .height(dimensionResource(id = R.dimen.dimen7))
                    .shimmerEffect(),
            )
        } else {
            // Keyed on rows, so the segments are rebuilt only when a different rows list is passed
            // in.
            val segments by remember(rows) { mutableStateOf(buildSegments(rows)) }

            segments.forEach { segment ->
                GraphSegment(
                    segment = segment,
                    cornerRadius = cornerRadius,
                )
            }
        }
    }
}

@Composable
private fun RowScope.GraphSegment(
    modifier: Modifier = Modifier,
    segment: Segment,
    cornerRadius: Dp,
) {
    val brush = segment.brush()
    // Corners are rounded only on the outer ends, so a lone segment, being both first and last,
    // gets all four.
    Box(
        modifier =
            modifier
                .background(
                    brush = brush,
                    shape =
                        RoundedCornerShape(
                            topStart = if (segment.isFirst) cornerRadius else 0.dp,
                            topEnd = if (segment.isLast) cornerRadius else 0.dp,
                            bottomEnd = if (segment.isLast) cornerRadius else 0.dp,
                            bottomStart = if (segment.isFirst) cornerRadius else 0.dp,
                        ),
                ).weight(segment.weight)
                .height(dimensionResource(id = R.dimen.dimen7)),
    )
}

private fun buildSegments(rows: List<DashboardQuickCleanCardRowModel>): List<Segment> {
    val baseWeights = rows.map { it.value.toSegmentWeight() }
    val normalizedWeights = baseWeights.normalizeSegmentWeights()
    // Zero-weight rows are dropped before indexing, so isFirst and isLast mark the outermost
    // visible segments and the weight modifier never receives zero.
    val visibleRows = rows
        .zip(normalizedWeights)
        .filter { (_, weight) -> weight > 0f }
    return visibleRows
        .mapIndexed { index, (row, weight) ->
            Segment(
                brush = row.brush,
                weight = weight,
                isFirst = index == 0,
                isLast = index == visibleRows.lastIndex,
            )
        }
}

/**
 * Loading and missing-permission values weigh zero and are filtered out of the bar, and only Data
 * contributes its ratio.
 */
private fun DashboardQuickCleanCard.Value.toSegmentWeight(): Float =
    when (this) {
        is DashboardQuickCleanCard.Value.Loading,
        is DashboardQuickCleanCard.Value.PermissionMissing,
        -> 0f
        is DashboardQuickCleanCard.Value.Data -> ratio
    }

// Raises small non-zero weights to 0.05 and adds the difference to 1 onto the last largest weight.
private fun List<Float>.normalizeSegmentWeights(): List<Float> {
    // Non-positive weights pass through unchanged, and positive ones below 0.05 are raised to
    // 0.05.
    val adjusted = map { weight -> weight.takeIf { it <= 0f } ?: weight.coerceAtLeast(0.05f) }.toMutableList()
    // An empty list, or one with no positive weight, returns here unadjusted, so the bar gets no
    // segments.
    val maxWeight = maxOrNull()?.takeIf { it > 0f } ?: return adjusted
    // Example: weights 0.02, 0.3 and 0.68 become 0.05, 0.3 and 0.68, summing to 1.03, so remaining
    // is -0.03 and the last weight ends at 0.65, bringing the total back to 1.
    val remaining = 1f - adjusted.sum()
    // The largest value comes from the unadjusted list, and on ties the last matching index
    // receives the correction.
    val largestIndex = indexOfLast { it == maxWeight }
    adjusted[largestIndex] = adjusted[largestIndex] + remaining
    return adjusted
}
