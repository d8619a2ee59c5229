/*
 * Draws a vertical bar chart on a Compose Canvas from a UiBarGraphViewState. The composable
 * resolves theme colors and converts Dp sizes to pixels. drawBars then lays out evenly spaced
 * bars, each scaled to the largest value, and calls helpers to draw each rounded bar with its
 * label below it, a baseline, and the zero and maximum scale labels to the right. Text and the
 * baseline are drawn on the platform canvas with android.graphics.Paint.
 */
package com.avast.android.ui.compose.components

import android.graphics.Paint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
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

@Composable
fun UiBarGraph(
    state: UiBarGraphViewState,
    modifier: Modifier = Modifier,
) {
    // Color.Unspecified is the state's default, so an unset color falls back to the theme's graph
    // color; bar color follows the same rule.
    val labelColor = if (state.labelColor == Color.Unspecified) {
        LocalUiColors.current.graphLabel
    } else {
        state.labelColor
    }

    val barColor = if (state.barColor == Color.Unspecified) {
        LocalUiColors.current.graphBar
    } else {
        state.barColor
    }

    val density = LocalDensity.current
    val labelSizePx = with(density) { state.labelSize.toPx() }
    val strokeWidthPx = with(density) { 1.dp.toPx() }
    val padding = with(density) { 4.dp.toPx() }
    val radius = with(density) { CornerRadius(4.dp.toPx(), 4.dp.toPx()) }
    val maxBarWidthPx = with(density) { state.maxBarWidth.toPx() }
    // Recomputed only when the data list changes; an empty list gives 0 through maxOfOrNull, and
    // drawBars returns early in that case.
    val maxValue = remember(state.data) {
        state.data.maxOfOrNull { it.value } ?: 0
    }
    // Bar labels sit this far below the bottom of the bars: one label size plus 12dp.
    val labelOffsetPx = with(density) { (state.labelSize + 12.dp).toPx() }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The inset of labelSize plus 4dp on every side leaves room outside the bar area for the
        // scale labels on the right and for the baseline and bar labels underneath.
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(state.graphHeight)
                .padding(state.labelSize + 4.dp),
        ) {
            drawBars(
                state = state,
                maxBarWidth = maxBarWidthPx,
                maxValue = maxValue,
                labelColor = labelColor,
                labelSize = labelSizePx,
                padding = padding,
                strokeWidth = strokeWidthPx,
                barColor = barColor,
                radius = radius,
                labelOffset = labelOffsetPx,
                scope = this
            )
        }
    }
}

@Composable
fun UiBarGraph(
    state: StateFlow<UiBarGraphViewState>,
    modifier: Modifier = Modifier,
) {
    // Collects the flow only while the lifecycle is at least started, and recomposes the
    // plain-state overload with each new value.
    UiBarGraph(state.collectAsStateWithLifecycle().value, modifier)
}

private fun drawBars(
    state: UiBarGraphViewState,
    maxBarWidth: Float,
    maxValue: Int,
    labelColor: Color,
    labelSize: Float,
    padding: Float,
    strokeWidth: Float,
    barColor: Color,
    radius: CornerRadius,
    labelOffset: Float,
    scope: DrawScope
) {
    if (state.data.isEmpty()) return

    val numberOfBars = state.data.size
    val canvasWidth = scope.size.width
    val canvasHeight = scope.size.height

    // With a width of 400px and 4 bars, barSpacing is 400 / 8 = 50px.
    val barSpacing = canvasWidth / (numberOfBars * 2)

    val availableBarWidth = canvasWidth - (barSpacing * numberOfBars)
    // This always works out to canvasWidth / (2 * numberOfBars), so the computed width equals
    // barSpacing, which is 50px in the example.
    val calculatedBarWidth = availableBarWidth / numberOfBars

    // At density 2 the default 16dp cap gives 32px, so the example bars are 32px wide.
    val finalBarWidth = minOf(maxBarWidth, calculatedBarWidth)

    // The scale labels are centred just right of the bar area, inside the Canvas padding.
    val labelXPosition = canvasWidth + padding
    drawBarValueLabels(scope, maxValue, canvasHeight, labelColor, labelSize, labelXPosition)

    val totalGraphWidth = (finalBarWidth * numberOfBars) + (barSpacing * (numberOfBars - 1))
    // The bar group is centred: 4 * 32 + 3 * 50 = 278px, so the first bar starts at (400 - 278) /
    // 2 = 61px, and the bars sit at 61, 143, 225 and 307px.
    val barStartX = (canvasWidth - totalGraphWidth) / 2

    state.data.forEachIndexed { index, data ->
        val barHeight = if (maxValue == 0) 0f else (data.value.toFloat() / maxValue) * canvasHeight
        val barStartY = canvasHeight - barHeight
        // Despite its name, barEndX is the bar's left edge; each bar moves right by one bar width
        // plus one spacing.
        val barEndX = barStartX + index * (finalBarWidth + barSpacing)
        val barEndY = canvasHeight
        val barBottomRightX = barEndX + finalBarWidth

        drawRoundedRect(
            scope = scope,
            color = barColor,
            topLeft = Offset(barEndX, barStartY),
            bottomRight = Offset(barBottomRightX, barEndY),
            cornerRadius = radius,
        )

        drawBarLabel(
            scope = scope,
            text = data.label,
            color = labelColor,
            textSize = labelSize,
            barWidth = finalBarWidth,
            startX = barEndX,
            labelOffset = canvasHeight + labelOffset
        )
    }

    drawBaseline(
        scope = scope,
        graphWidth = canvasWidth - (labelSize / 2),
        baselineColor = labelColor,
        strokeWidth = strokeWidth,
        yPosition = canvasHeight + padding
    )
}

private fun drawBaseline(
    scope: DrawScope,
    graphWidth: Float,
    baselineColor: Color,
    strokeWidth: Float,
    yPosition: Float
) {
    val canvas = scope.drawContext.canvas.nativeCanvas
    val paint = Paint().apply {
        color = baselineColor.toArgb()
        this.strokeWidth = strokeWidth
    }

    canvas.drawLine(0f, yPosition, graphWidth, yPosition, paint)
}

private fun drawBarLabel(
    scope: DrawScope,
    text: String,
    color: Color,
    textSize: Float,
    barWidth: Float,
    startX: Float,
    labelOffset: Float
) {
    val canvas = scope.drawContext.canvas.nativeCanvas

    val paint = Paint().apply {
        // CENTER alignment makes labelX the middle of the text, so the label lines up with the
        // middle of its bar.
        textAlign = Paint.Align.CENTER
        this.textSize = textSize
        this.color = color.toArgb()
    }

    val labelX = startX + (barWidth / 2)
    // drawText treats this y as the text baseline, placed below the bars' bottom at canvasHeight.
    val labelY = labelOffset

    canvas.drawText(text, labelX, labelY, paint)
}

private fun drawBarValueLabels(
    scope: DrawScope,
    maxValue: Int,
    canvasHeight: Float,
    color: Color,
    textSize: Float,
    startX: Float,
) {
    val canvas = scope.drawContext.canvas.nativeCanvas

    val maxLabel = maxValue.toString()
    val minLabel = "0"

    // Callers pass the full canvas height, so this is 0, and the maximum label's baseline sits on
    // the top edge, level with the tallest bar.
    val maxLabelY = scope.size.height - canvasHeight

    // Moving down by half the text size roughly centres the zero label on the bars' bottom line.
    val minLabelY = scope.size.height + (textSize / 2)

    val maxPaint = Paint().apply {
        textAlign = Paint.Align.CENTER
        this.textSize = textSize
        this.color = color.toArgb()
    }

    canvas.drawText(maxLabel, startX, maxLabelY, maxPaint)

    val minPaint = Paint().apply {
        textAlign = Paint.Align.CENTER
        this.textSize = textSize
        this.color = color.toArgb()
    }

    canvas.drawText(minLabel, startX, minLabelY, minPaint)
}

private fun drawRoundedRect(
    scope: DrawScope,
    color: Color,
    topLeft: Offset,
    bottomRight: Offset,
    cornerRadius: CornerRadius
) {
    // Only the top corners are rounded; the bar sits flat on the baseline.
    val path = Path().apply {
        addRoundRect(
            RoundRect(
                rect = Rect(topLeft, bottomRight),
                topLeft = cornerRadius,
                topRight = cornerRadius
            )
        )
    }
    scope.drawPath(path, color)
}
