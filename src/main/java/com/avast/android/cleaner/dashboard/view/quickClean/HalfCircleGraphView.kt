/*
 * Draws a storage graph as a half circle whose colored arcs divide the upper half by each row's
 * byte size. The composable shows one of three states: a spinner with text while rows load, a
 * plain background half circle when there is no data, or the colored arcs. toArcs turns byte
 * amounts into sweeps in proportion to each row's share, with fixed gaps between them, and scale
 * lays those sweeps end to end. An Animatable drives scale from 0 to 1 and writes each result into
 * the arcs state, so every frame recomposes and redraws the canvas. Once the growth finishes, the
 * shared stroke width plays a short wobble.
 */
package com.avast.android.cleaner.dashboard.view.quickClean

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.avast.android.cleaner.dashboard.card.DashboardQuickCleanCard
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.ui.compose.UiTheme
import kotlin.math.max

/**
 * The header is drawn over the canvas, aligned to its bottom center, in both the no-data and data
 * states, but not while loading.
 */
@Composable
fun HalfCircleGraphView(
    modifier: Modifier = Modifier,
    rows: List<DashboardQuickCleanCardRowModel>,
    backgroundColor: Color = UiTheme.colors.background,
    header: @Composable () -> Unit
) {
    val density = LocalDensity.current
    // Stroke width of the arcs, wobbled by the sponge effect once the arcs are drawn
    val baseStrokeWidth = with(density) { 15.dp.toPx() }
    val strokeWidth = remember { Animatable(baseStrokeWidth) }
    Box(
        modifier = modifier
            .width(192.dp)
            .wrapContentHeight()
            .heightIn(min = GRAPH_SIZE),
        contentAlignment = Alignment.TopStart
    ) {
        // Loading is checked first, so rows that are still loading never show the empty background
        // arc.
        when {
            rows.isLoading() -> {
                Column(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .fillMaxWidth()
                        .height(GRAPH_SIZE),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(dimensionResource(com.avast.android.ui.R.dimen.dimen_11)),
                        color = UiTheme.colors.primary,
                        strokeWidth = 2.dp
                    )
                    Spacer(Modifier.height(dimensionResource(com.avast.android.cleaner.ui.R.dimen.dimen_4)))
                    Text(
                        text = stringResource(com.avast.android.cleaner.translations.R.string.empty_files),
                        style = UiTheme.typography.body,
                        color = UiTheme.colors.onSurface,
                        textAlign = TextAlign.Center
                    )
                }
            }

            rows.hasNoData() -> {
                Box(contentAlignment = Alignment.BottomCenter) {
                    // drawArc measures angles from three o'clock and turns clockwise, so the span
                    // from 180 to 360 degrees covers the upper half of a circle as wide as the
                    // canvas.
                    Canvas(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(GRAPH_SIZE),
                        onDraw = { drawBackgroundArc(size.width, strokeWidth.value, backgroundColor) }
                    )
                    header()
                }
            }

            else -> {
                // The arcs and the animation are keyed on the formatted sizes rather than on rows.
                // A new rows list whose formatted sizes equal the old ones keeps the current arcs
                // and does not replay the growth.
                val formattedSizes by remember(rows) { mutableStateOf(rows.values()) }
                var arcs by remember(formattedSizes) { mutableStateOf(rows.toArcs()) }
                val animatable = remember { Animatable(0f) }

                // A key change cancels the previous run, and snapping to 0 restarts the growth
                // from empty arcs. Each frame rebuilds arcs with scale(value). Because scale reads
                // each arc's stored full sweep and offset rather than its current sweep, scaling
                // the same list again does not compound.
                LaunchedEffect(formattedSizes) {
                    animatable.stop()
                    strokeWidth.snapTo(baseStrokeWidth)
                    animatable.snapTo(0f)
                    animatable.animateTo(1f, animationSpec = tween(durationMillis = 500)) {
                        arcs = arcs.scale(value)
                    }
                    // This runs only after animateTo returns, so the wobble always follows the
                    // full growth.
                    strokeWidth.playSpongeEffect()
                }

                // Previews don't run effects, so show the fully grown arcs right away
                if (LocalInspectionMode.current) {
                    arcs = arcs.scale(1F)
                }

                // The brushes are rebuilt on every recomposition, including every animation frame,
                // and are indexed in step with arcs.
                val brushes = arcs.map { arc -> arc.brush() }

                Box(contentAlignment = Alignment.BottomCenter) {
                    Canvas(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(GRAPH_SIZE)
                            .align(Alignment.TopCenter),
                        onDraw = {
                            arcs.forEachIndexed { index, arc ->
                                drawBrushArc(brushes[index], arc.startAngle, arc.sweepAngle, size.width, strokeWidth.value)
                            }
                        }
                    )
                    header()
                }
            }
        }
    }
}

/**
 * Serves as the minimum height of the view and the height of every canvas.
 */
private val GRAPH_SIZE = 108.dp

/**
 * The angle left free between two neighbouring segments.
 */
private const val SEGMENT_GAP_IN_DEGREES = 13f

private fun List<DashboardQuickCleanCardRowModel>.toArcs(): List<Arc> {
    val totalValue = sumOf { it.value.amount() }.toFloat()
    val segments = mapNotNull {
        // Rows with zero bytes are dropped here, so they get neither a segment nor a gap.
        val ratio = if (it.value.amount() == 0L) null else it.value.amount() / totalValue
        if (ratio == null) null else it.segmentColor to ratio
    }
    // The half circle minus the gaps between the segments is split by the ratios
    val segmentGapInDegrees = SEGMENT_GAP_IN_DEGREES * max(segments.lastIndex, 0)
    return segments
        .withIndex()
        .map { (index, segment) ->
            val (segmentColor, ratio) = segment
            val startAngle = 180f + (index * SEGMENT_GAP_IN_DEGREES)
            // Example: amounts of 50, 30 and 20 bytes give a total gap of 26 degrees and leave
            // 154. The sweeps are 77, 46.2 and 30.8, with offsets of 0, 13 and 26.
            val sweepAngle = (180f - segmentGapInDegrees) * ratio
            Arc(segmentColor, startAngle, 0f, sweepAngle, index * SEGMENT_GAP_IN_DEGREES)
        }
}

/**
 * Around the value at the start, the stroke width moves by +2, -2, +1 and -1 pixels and then
 * returns, using the default animation spec for each step.
 */
private suspend fun Animatable<Float, AnimationVector1D>.playSpongeEffect() {
    val movement = 2F
    val initialValue = this.value
    this.animateTo(initialValue + movement)
    this.animateTo(initialValue - movement)
    this.animateTo(initialValue + movement / 2)
    this.animateTo(initialValue - movement / 2)
    this.animateTo(initialValue)
}

// Grows every arc to the given part of its full sweep, each one starting where the previous one ends
private fun List<Arc>.scale(scale: Float): List<Arc> {
    // Holds the running total of the sweeps already placed, so each arc starts after the ones
    // before it.
    var startOffset = 0F
    return mapNotNull { arc ->
        val sweepAngle = arc.maxSweepAngle * scale
        // Using the example from toArcs at scale 1, the arcs start at 180, 270 and 329.2 degrees,
        // and the last one ends at 360. At scale 0.5 they start at 180, 231.5 and 267.6 degrees.
        val start = 180f + arc.offset + startOffset
        startOffset += sweepAngle
        arc.copy(sweepAngle = sweepAngle, startAngle = start)
    }
}

/**
 * Values that are not Data become null. The list serves only as a key for remember and
 * LaunchedEffect.
 */
private fun List<DashboardQuickCleanCardRowModel>.values() = map {
    when (val value = it.value) {
        is DashboardQuickCleanCard.Value.Data -> ConvertUtils.formatSize(value.sizeInBytes)
        else -> null
    }
}

/**
 * Values that are not Data count as zero bytes, which keeps them out of the total and out of the
 * arcs.
 */
private fun DashboardQuickCleanCard.Value.amount() = when (this) {
    is DashboardQuickCleanCard.Value.Data -> this.sizeInBytes
    else -> 0L
}

private fun List<DashboardQuickCleanCard.Value>.createPreviewRows(): List<DashboardQuickCleanCardRowModel> {
    // check throws an IllegalStateException for any other count. The values map in order to
    // unneeded files, files to review and free space, each with a fixed segment color.
    check(size == 3) { "Provide exactly 3 values for preview" }
    return listOf(
        DashboardQuickCleanCardRowModel(
            rowType = DashboardQuickCleanCardRowType.UNNEEDED_FILES,
            value = this[0],
            segmentColor = { ArcSegmentColors.firstColor }
        ),
        DashboardQuickCleanCardRowModel(
            rowType = DashboardQuickCleanCardRowType.FILES_TO_REVIEW,
            value = this[1],
            segmentColor = { ArcSegmentColors.secondColor }
        ),
        DashboardQuickCleanCardRowModel(
            rowType = DashboardQuickCleanCardRowType.FREE_SPACE,
            value = this[2],
            segmentColor = { ArcSegmentColors.thirdColor }
        )
    )
}

/**
 * Always draws the full upper half, from 180 degrees through 180 degrees of sweep, inside a square
 * whose side equals the given size.
 */
private fun DrawScope.drawBackgroundArc(size: Float, strokeWidth: Float, backgroundColor: Color) {
    drawArc(
        color = backgroundColor,
        startAngle = 180f,
        sweepAngle = 180f,
        useCenter = false,
        size = Size(size, size),
        style = Stroke(width = strokeWidth, cap = StrokeCap.Round, join = StrokeJoin.Round)
    )
}

/**
 * The arc's bounds are a square whose side is the given size, placed at the canvas origin, so the
 * arc touches the top edge at 270 degrees.
 */
private fun DrawScope.drawBrushArc(
    brush: Brush,
    startAngle: Float,
    sweepAngle: Float,
    size: Float,
    strokeWidth: Float
) {
    drawArc(
        brush = brush,
        startAngle = startAngle,
        sweepAngle = sweepAngle,
        useCenter = false,
        size = Size(size, size),
        style = Stroke(width = strokeWidth, cap = StrokeCap.Round, join = StrokeJoin.Round)
    )
}
