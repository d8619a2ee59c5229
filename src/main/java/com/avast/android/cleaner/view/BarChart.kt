/*
 * Draws a vertical bar chart of millisecond durations, with two horizontal grid lines, rotated
 * duration labels on the left and optional text labels under the bars. setChartData stores the
 * values, derives the grid values from the largest one, builds the bar gradient and then
 * invalidates. onDraw measures the labels and lays out everything from the current view size.
 * startAnimation builds one staggered animator per bar, and onDraw reads each bar's progress from
 * the shared AnimatorSet by index, so the bars grow up from the baseline. formatLabel and
 * roundToNiceValue are open, so subclasses can change how values are labelled and rounded.
 */
package com.avast.android.cleaner.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.avast.android.cleaner.util.AttrUtil
import com.avast.android.ui.R
import com.avast.android.utils.android.UIUtils
import java.util.concurrent.TimeUnit
import kotlin.math.max

open class BarChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private val yLabelSpacing = UIUtils.dpToPx(context, 4)
    private val barSpacing = UIUtils.dpToPx(context, 2).toFloat()
    private val axisPadding = UIUtils.dpToPx(context, 8).toFloat()
    private val axisMargin = UIUtils.dpToPx(context, 2).toFloat()

    private val barPaint: Paint = Paint()
    /**
     * Assigned only in setChartData. onDraw uses it only after its empty-data check, and values
     * become non-empty only through setChartData, so it is set by then.
     */
    private lateinit var linearGradient: LinearGradient
    private val valueLabelPaint: Paint = Paint()
    private val xLabelPaint: Paint
    private val gridPaint: Paint
    private val barRect = RectF()
    private val textBounds = Rect()
    private val yLabelSize = Point()
    private val xLabelSize = Point()
    private var values: LongArray = LongArray(0)
    private var gridValues: LongArray = LongArray(0)
    private var xAxisLabels: Array<String> = emptyArray()
    /**
     * Replaced on every startAnimation. While it is still the empty initial set, onDraw draws
     * every bar at full height.
     */
    private var animatorSet: AnimatorSet = AnimatorSet()

    init {
        barPaint.style = Paint.Style.FILL
        barPaint.isAntiAlias = true

        valueLabelPaint.isAntiAlias = true
        valueLabelPaint.color = AttrUtil.resolveThemeData(context, R.attr.colorTextSecondary)
        valueLabelPaint.textSize = UIUtils.dpToPx(context, 12).toFloat()
        valueLabelPaint.textAlign = Paint.Align.RIGHT

        xLabelPaint = Paint(valueLabelPaint)
        xLabelPaint.textAlign = Paint.Align.CENTER

        gridPaint = Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true
            strokeWidth = 2f
            color = AttrUtil.resolveThemeData(context, R.attr.colorDivider)
        }

        minimumHeight = resources.getDimensionPixelSize(com.avast.android.cleaner.ui.R.dimen.bar_chart_min_height)
    }

    open fun formatLabel(value: Long): String = formatDuration(value)

    /**
     * Floors the value to a round count of its largest fitting unit. For example, 2_820_000 ms is
     * 47 minutes, which becomes 45 minutes, or 2_700_000 ms. 5_400_000 ms is 1 hour (truncated),
     * which stays 1 and gives 3_600_000 ms.
     */
    open fun roundToNiceValue(value: Long): Long {
        val timeUnit = pickTimeUnit(value)
        val transformedValueToTimeUnit: Long = timeUnit.convert(value, TimeUnit.MILLISECONDS)
        val roundedTransformedValue: Long =
            roundToMultipleOfFive(transformedValueToTimeUnit)
        val roundedValueToMilliseconds: Long =
            TimeUnit.MILLISECONDS.convert(roundedTransformedValue, timeUnit)
        return roundedValueToMilliseconds
    }

    /**
     * Counts above 10 are floored to a multiple of five, so 23 becomes 20. Counts of 10 or less
     * are kept, so 7 stays 7.
     */
    protected fun roundToMultipleOfFive(transformedValueToMilliseconds: Long) = if (transformedValueToMilliseconds > 10) {
        transformedValueToMilliseconds / 5 * 5
    } else {
        transformedValueToMilliseconds
    }

    /**
     * Returns the largest unit in which the value is at least 1, so 90_000 ms gives MINUTES. Below
     * 1000 ms no unit reaches 1, and SECONDS is returned, which converts to 0.
     */
    private fun pickTimeUnit(value: Long): TimeUnit {
        val timeUnits = listOf(TimeUnit.DAYS, TimeUnit.HOURS, TimeUnit.MINUTES, TimeUnit.SECONDS)
        val timeUnit = timeUnits.firstOrNull { timeUnit ->
            val valueToTimeUnit = timeUnit.convert(value, TimeUnit.MILLISECONDS)
            valueToTimeUnit >= 1
        }
        return timeUnit
            ?: /* Default */ timeUnits.last()
    }

    /**
     * Keeps the widest and the tallest y label separately over all grid values. onDraw uses both
     * to reserve room for the rotated labels.
     */
    private fun measureYLabels() {
        yLabelSize.set(0, 0)
        for (value in gridValues) {
            val text = formatLabel(value)
            valueLabelPaint.getTextBounds(text, 0, text.length, textBounds)
            yLabelSize.set(
                max(textBounds.width(), yLabelSize.x),
                max(textBounds.height(), yLabelSize.y)
            )
        }
    }

    private fun measureXLabels() {
        xLabelSize.set(0, 0)
        for (label in xAxisLabels) {
            xLabelPaint.getTextBounds(label, 0, label.length, textBounds)
            xLabelSize.set(
                max(textBounds.width(), xLabelSize.x),
                max(textBounds.height(), xLabelSize.y)
            )
        }
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // An empty array or a non-positive maximum draws nothing. This also keeps the later
        // division by maxValue away from zero.
        val maxValue = values.maxOrNull() ?: 0
        if (maxValue <= 0) {
            // we have no data to draw, lets get out
            return
        }

        measureYLabels()
        measureXLabels()

        // The rotated y labels are centered on their lines, so half of their width is kept free at the top
        val yLabelWidth = yLabelSize.x
        val yLabelMargin = yLabelWidth / 2
        val yLabelMarginF = yLabelMargin.toFloat()
        val heightF = height.toFloat()
        // Vertical space left for the bars. With height 300, yLabelMargin 20, axisPadding 16 and
        // x-label height 20, it is 300 - 20 - 16 - 40 = 224.
        val barChartHeight = heightF - yLabelMarginF - axisPadding - xLabelSize.y * 2
        var xValue = axisMargin + yLabelSize.x + yLabelSpacing + barSpacing
        // Splits the width right of the y labels into one slot per bar plus 10 px gaps. With width
        // 1000, a start of 100 and 7 bars, each slot is (1000 - 100 - 60) / 7 = 120.
        val barWidth = (width - xValue - (values.size - 1) * 10) / values.size
        // Pixels per millisecond of value. The largest value reaches exactly the full
        // barChartHeight.
        val barChartValueHeight = (barChartHeight / maxValue).toDouble()

        // Draw lines
        for (yValue in gridValues) {
            val yValueLabel = formatLabel(yValue)
            // Maps a value to a y coordinate. Zero lands on the baseline at barChartHeight +
            // yLabelMargin and maxValue lands on yLabelMargin. Grid values are floored, so they
            // never exceed maxValue and their lines stay inside the chart.
            val value = (barChartHeight - (barChartValueHeight * yValue).toInt() + yLabelMarginF)

            // line
            canvas.drawLine(
                yLabelSize.y + axisMargin + yLabelSpacing,
                value,
                width.toFloat(),
                value,
                gridPaint
            )

            // label
            valueLabelPaint.getTextBounds(yValueLabel, 0, yValueLabel.length, textBounds)
            // The translate and rotate apply only to this label, because restore puts the canvas
            // back before the next line is drawn.
            canvas.save()
            canvas.translate(axisMargin + yLabelSize.y, value - textBounds.exactCenterX())
            canvas.rotate(-90f)
            canvas.drawText(yValueLabel, 0f, 0f, valueLabelPaint)
            canvas.restore()
        }

        for ((index, barValue) in values.withIndex()) {
            val barCurrentHeight = (barChartValueHeight * barValue).toInt()
            // Each bar reads its own animator by index. startAnimation must therefore have run
            // after the current values were set, so there is one child per bar.
            val animatedFraction =
                if (animatorSet.childAnimations.isNotEmpty()) {
                    (animatorSet.childAnimations[index] as ValueAnimator).animatedFraction
                } else {
                    1f
                }

            barPaint.shader = linearGradient

            val xMiddle = xValue + barWidth / 2
            xValue += barWidth
            // Each bar is a 20 px wide rounded rectangle centred in its slot. Its top moves from
            // the baseline up by barCurrentHeight times the animated fraction.
            barRect.set(
                xMiddle - 10,
                (barChartHeight - barCurrentHeight * animatedFraction) + yLabelMarginF,
                xMiddle + 10,
                barChartHeight + yLabelMarginF
            )
            canvas.drawRoundRect(barRect, 10f, 10f, barPaint)

            // draw labels only to number of labels
            if (index < xAxisLabels.size) {
                canvas.drawText(
                    xAxisLabels[index],
                    xMiddle.toFloat(),
                    barChartHeight + yLabelMarginF + axisPadding + xLabelSize.y,
                    xLabelPaint
                )
            }
            // Adds the 10 px gap that barWidth reserved between neighbouring slots.
            xValue += 10
        }
    }

    fun setChartData(chartData: LongArray) {
        values = chartData
        gridValues = computeGridValues(values)

        // The gradient runs vertically from the view's top to the estimated chart height. CLAMP
        // keeps the end colour below that point.
        val barChartHeight: Float =
            (height.toFloat() - paddingTop - axisPadding - xLabelSize.y * 2)
        linearGradient = LinearGradient(
            0f,
            0f,
            0f,
            barChartHeight,
            AttrUtil.resolveThemeData(context, R.attr.colorChartPrimary),
            AttrUtil.resolveThemeData(context, com.avast.android.ui.R.attr.ﹺ),
            Shader.TileMode.CLAMP
        )

        invalidate()
    }

    /**
     * Builds a top line and a middle line. For a maximum of 2_820_000 ms, the step is 2_700_000,
     * and half of it (1_350_000, or 22 minutes) rounds to 20 minutes, giving 1_200_000.
     */
    private fun computeGridValues(values: LongArray): LongArray {
        val maxValue: Long = values.maxOrNull() ?: 0L
        val valueStep: Long = roundToNiceValue(maxValue)
        val centerValue = valueStep / 2
        return longArrayOf(valueStep, roundToNiceValue(centerValue))
    }

    /** Customize x axis labels; a missing label shows as empty. */
    fun setXAxisLabels(axisLabels: Array<out String?>) {
        this.xAxisLabels = axisLabels.map { it ?: "" }.toTypedArray()
        invalidate()
    }

    fun startAnimation(delay: Long) {
        val barAnimators = mutableListOf<Animator>()
        animatorSet = AnimatorSet()
        for ((index, _) in values.withIndex()) {
            val barAnimator = createBarAnimator(index)
            barAnimators.add(barAnimator)
        }
        animatorSet.startDelay = delay
        animatorSet.playTogether(barAnimators)
        animatorSet.start()
    }

    private fun createBarAnimator(index: Int): ValueAnimator = ValueAnimator.ofFloat(0f, 1f)
        .apply {
            // Staggers the bar starts linearly so the last bar ends at the total duration. With 8
            // bars, each starts (1000 - 300) / 7 = 100 ms after the previous one.
            startDelay = index * ((getTotalDuration() - getBarDuration()) / max(1, this@BarChart.values.size - 1))
            duration = getBarDuration()

            addUpdateListener {
                // Every frame invalidates the view, so onDraw picks up the new animated fraction.
                invalidate()
            }
        }

    /**
     * Formats the count in the largest fitting unit, truncated, so 5_400_000 ms is shown as 1
     * hour.
     */
    private fun formatDuration(durationInMillis: Long): String {
        val timeUnit = pickTimeUnit(durationInMillis)
        val toLong = timeUnit.convert(durationInMillis, TimeUnit.MILLISECONDS)
        return context.getString(
            when (timeUnit) {
                TimeUnit.DAYS -> com.avast.android.cleaner.translations.R.string.duration_days
                TimeUnit.HOURS -> com.avast.android.cleaner.translations.R.string.duration_hours
                TimeUnit.MINUTES -> com.avast.android.cleaner.translations.R.string.duration_minutes
                else -> com.avast.android.cleaner.translations.R.string.duration_seconds
            },
            toLong
        )
    }
}
