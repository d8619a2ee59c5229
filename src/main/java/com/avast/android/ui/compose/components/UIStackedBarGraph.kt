/*
 * Draws a vertical stacked bar chart on a Compose Canvas from a UiStackedBarGraphViewState. The
 * composable converts the state's Dp sizes to pixels and computes the largest bar total. It then
 * calls drawStackedBars, which does the layout and hands off to private DrawScope helpers for
 * segments, labels and the baseline. Every bar is scaled against that single maximum, so the
 * tallest stack fills the canvas height. Text and the baseline go straight to the native
 * android.graphics canvas through Paint, while segments use Compose paths.
 */
package com.avast.android.ui.compose.components

import android.graphics.Paint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.avast.android.ui.compose.LocalUiColors
import kotlinx.coroutines.flow.StateFlow

/**
 * Lays out one bar per entry and draws the bars, their labels, the max and zero value labels and a
 * baseline. It returns early on an empty list. maxTotalValue must be the largest per-entry sum, so
 * each height ratio stays within 0..1.
 */
private fun DrawScope.drawStackedBars(
    viewState: UiStackedBarGraphViewState,
    scaledMaxBarWidth: Float,
    maxTotalValue: Int,
    textColor: Color,
    textSizePx: Float,
    lineHeightPx: Float,
    strokeWidth: Float,
    cornerRadius: CornerRadius,
    gapBetweenStacks: Float,
    labelOffsetPx: Float
) {
    val entries = viewState.graphDataEntries
    if (entries.isEmpty()) return

    val count = entries.size
    // Spacing is half of each bar's share of the width, e.g. a width of 400 with 4 entries gives
    // 50.
    val scaledBarSpacing = (size.width / (count * 2))

    // This reduces to width / (2 * count), e.g. 50 for the case above; maxBarWidth may narrow it
    // further.
    val rawBarWidth = (size.width - scaledBarSpacing * count) / count
    val barWidth = minOf(scaledMaxBarWidth, rawBarWidth)

    // Padding to center bars horizontally
    val totalBarWidthWithSpacing = barWidth * count + scaledBarSpacing * (count - 1) // Calculate total width
    // Splits the leftover width evenly on both sides, e.g. bars of 40 give a total of 40*4 + 50*3
    // = 310, so the padding is (400 - 310) / 2 = 45.
    val paddingX = (size.width - totalBarWidthWithSpacing) / 2

    // Placed past the right edge by lineHeightPx, inside the Canvas padding; a bottomInset of
    // size.height puts the max label at y = 0.
    drawTotalLabels(
        maxTotalValue = maxTotalValue,
        bottomInset = size.height,
        textColor = textColor,
        textSizePx = textSizePx,
        xPosition = size.width + lineHeightPx
    )

    entries.forEachIndexed { index, data ->

        val totalValue = data.values.sumOf { it.value }
        // Example: a sum of 6 against a maximum of 8 yields a bar 75% of the canvas height,
        // anchored to the bottom.
        val heightRatio = totalValue.toFloat() / maxTotalValue
        val barHeight = heightRatio * size.height

        // With the numbers above, the bars start at 45, 135, 225 and 315.
        val left = paddingX + index * (barWidth + scaledBarSpacing) // Calculate the left position of the bar
        val right = left + barWidth // Calculate the right position of the bar

        drawStackedBarSegments(
            data = data,
            left = left,
            right = right,
            barHeight = barHeight,
            cornerRadius = cornerRadius,
            gap = gapBetweenStacks
        )

        // Each label sits below the canvas bottom by labelOffsetPx, centred on its bar.
        drawCenteredText(
            text = data.label,
            barWidth = barWidth,
            xPosition = left,
            yPosition = size.height + labelOffsetPx,
            color = textColor,
            textSize = textSizePx
        )
    }

    // The baseline sits lineHeightPx below the bars and runs from x = 0 to half a text size short
    // of the right edge.
    drawBaseline(
        strokeWidth = strokeWidth,
        bottomInset = size.width - textSizePx / 2,
        textColor = textColor,
        startYPosition = lineHeightPx + size.height
    )
}

/**
 * Draws one horizontal line at startYPosition. Despite its name, bottomInset is used as the end x
 * coordinate.
 */
private fun DrawScope.drawBaseline(strokeWidth: Float, bottomInset: Float, textColor: Color, startYPosition: Float) {

    val endYPosition = startYPosition

    drawContext.canvas.nativeCanvas.apply {

        val baseLinePaint = Paint().apply {
            color = textColor.toArgb()
            this.strokeWidth = strokeWidth
        }

        drawLine(
            0f,
            endYPosition,
            bottomInset,
            endYPosition,
            baseLinePaint
        )
    }
}

/**
 * With Paint.Align.CENTER the x passed to drawText is the text centre, so adding half the bar
 * width centres the text on the bar; yPosition is the text baseline.
 */
@Suppress("LongParameterList")
private fun DrawScope.drawCenteredText(text: String, barWidth: Float, xPosition: Float, yPosition: Float, textSize: Float, color: Color) {

    drawContext.canvas.nativeCanvas.apply {

        // Setup paint to draw label
        val labelPaint = Paint().apply {
            textAlign = Paint.Align.CENTER
            this.textSize = textSize
            this.color = color.toArgb()
        }

        drawText(text, xPosition + barWidth / 2, yPosition, labelPaint)
    }
}

@Suppress("LongParameterList")
private fun DrawScope.drawTotalLabels(maxTotalValue: Int, xPosition: Float, bottomInset: Float, textColor: Color, textSizePx: Float) {
    drawContext.canvas.nativeCanvas.apply {
        val topLabel = maxTotalValue.toString()
        // Gives y = 0 when the caller passes size.height, putting the top label's baseline on the
        // canvas top edge.
        val topLabelY = size.height - bottomInset

        val bottomLabel = "0"
        // A baseline half a text size below the bottom edge roughly centres the "0" on the bar
        // bottoms.
        val bottomLabelY = size.height + textSizePx / 2

        val paint = Paint().apply {
            textAlign = Paint.Align.CENTER
            textSize = textSizePx
            color = textColor.toArgb()
        }

        drawText(topLabel, xPosition, topLabelY, paint)
        drawText(bottomLabel, xPosition, bottomLabelY, paint)
    }
}

/**
 * Stacks the non-zero values from the bar top down, with gap pixels between them. Heights are
 * shared out from what remains after the gaps, e.g. values 3 and 1 with barHeight 100 and gap 4
 * give 96 to split, so the parts are 72 and 24.
 */
private fun DrawScope.drawStackedBarSegments(data: UiStackedBarGraphData, left: Float, right: Float, barHeight: Float, cornerRadius: CornerRadius, gap: Float) {
    val nonZeroValues = data.values.filter { it.value > 0 } // Remove all chunks with zero height
    if (nonZeroValues.isEmpty()) return

    val totalValueOfUsed = nonZeroValues.sumOf { it.value }

    val totalGapSize = gap * (nonZeroValues.size - 1)
    val effectiveHeight = (barHeight - totalGapSize)

    // Only the top segment has rounded corners
    var offset = size.height - barHeight

    // The first value is drawn at the top of the bar, and each later one below the previous one
    // plus the gap.
    nonZeroValues.forEachIndexed { index, entry ->

        val partHeight = (entry.value.toFloat() / totalValueOfUsed) * effectiveHeight
        // In the example, the first part spans size.height - 100 to size.height - 28, and the
        // second ends exactly at size.height.
        val top = offset
        val bottom = partHeight + offset

        val path = Path()

        val rect = Rect(Offset(left, top), Offset(right, bottom))

        // Only the first value, the top of the stack, gets rounded top corners; bottom corners are
        // never rounded.
        val radius = if (index == 0) cornerRadius else CornerRadius.Zero

        path.addRoundRect(
            RoundRect(
                rect = rect,
                topLeft = radius,
                topRight = radius
            )
        )

        // With multiple bar chunk ignore last gap
        if (index != nonZeroValues.lastIndex) {
            // The last segment adds no gap after it, so the stack ends exactly at the canvas
            // bottom.
            offset = bottom + gap
        }

        drawPath(path = path, color = entry.color)
    }
}

/**
 * Turns state into pixel values and draws the chart inside a padded Column. The Canvas is padded
 * by labelSize + 4dp, leaving room for labels drawn outside its bounds.
 */
@Composable
fun UiStackedBarGraph(
    state: UiStackedBarGraphViewState,
    modifier: Modifier = Modifier
) {
    // Color.Unspecified means no label colour was set, so the theme's primary text colour is used.
    val textColor = state.labelColor.takeIf { it != Color.Unspecified } ?: LocalUiColors.current.textPrimary

    with(LocalDensity.current) {

        val textSizePx = state.labelSize.toPx()

        val barLayoutPadding = 16.dp
        val graphHeightPadding = 4.dp
        val strokeWidth = 1.dp.toPx()
        val gapBetweenSections = 12.dp
        val cornerRadius = CornerRadius(4.dp.toPx(), 4.dp.toPx())

        val scaledMaxBarWidth = state.maxBarWidth.toPx()

        // Recomputed only when the entry list changes; it is 0 when there are no entries.
        val maxTotalValue = remember(state.graphDataEntries) {
            state.graphDataEntries.maxOfOrNull { entry -> entry.values.sumOf { it.value } } ?: 0
        }

        val labelOffset = state.barPadding.toPx()
        // Item labels sit one label size plus 12dp below the bars.
        val labelYPos = (state.labelSize + gapBetweenSections).toPx()
        val gapBetweenStacks = state.stackSpacing.toPx()
        val heightWithPadding = state.labelSize + graphHeightPadding

        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(barLayoutPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Canvas(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(state.graphHeight)
                    .padding(heightWithPadding)
            ) {
                drawStackedBars(
                    viewState = state,
                    scaledMaxBarWidth = scaledMaxBarWidth,
                    maxTotalValue = maxTotalValue,
                    textColor = textColor,
                    textSizePx = textSizePx,
                    lineHeightPx = labelOffset,
                    strokeWidth = strokeWidth,
                    cornerRadius = cornerRadius,
                    gapBetweenStacks = gapBetweenStacks,
                    labelOffsetPx = labelYPos
                )
            }
        }
    }
}

/**
 * Collects the flow with lifecycle awareness and recomposes the chart whenever a new state is
 * emitted.
 */
@Composable
fun UiStackedBarGraph(
    state: StateFlow<UiStackedBarGraphViewState>,
    modifier: Modifier = Modifier
) {
    val viewState by state.collectAsStateWithLifecycle()
    UiStackedBarGraph(state = viewState, modifier = modifier)
}
