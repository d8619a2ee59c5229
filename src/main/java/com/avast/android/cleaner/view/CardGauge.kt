/*
 * Draws a ring of coloured arcs whose angles are proportional to the given sizes, over three
 * inflated text labels showing a total size. setArcs turns sizes into angles that share 360°,
 * zeroing arcs below 2% of the total. onSizeChanged fixes the ring bounds. onDraw walks the angles
 * clockwise from the top, leaving a 4° gap after each drawn arc. In edit mode it fills itself with
 * sample data for layout previews.
 */
package com.avast.android.cleaner.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.avast.android.cleaner.ui.R
import com.avast.android.cleaner.ui.databinding.PartCardGaugeLabelsBinding
import com.avast.android.cleaner.util.AttrUtil
import com.avast.android.cleaner.util.ConvertUtils

/**
 * Circular gauge drawing colored arcs proportional to the given sizes.
 */
class CardGauge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    private val binding: PartCardGaugeLabelsBinding = PartCardGaugeLabelsBinding.inflate(LayoutInflater.from(context), this, true)
    private val arcPaint = Paint()
    private val arcBounds = RectF()
    private var arcColors: IntArray = intArrayOf()
    private var arcAngles: FloatArray = floatArrayOf() // Angles of individual arcs, without spaces between them
    /**
     * Read from the CardGauge styleable, falling back to 10 px. It is used both as the paint width
     * and to inset the ring bounds.
     */
    private var strokeWidth: Float

    init {
        // FrameLayout is a ViewGroup, which skips onDraw by default; this flag turns drawing back
        // on.
        setWillNotDraw(false)
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.CardGauge)
        strokeWidth = attributes.getDimension(R.styleable.CardGauge_strokeWidth, 10f)
        attributes.recycle()

        arcPaint.apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = this@CardGauge.strokeWidth
        }

        if (isInEditMode) {
            setTotalSize(800_000_000L)
            setTotalSizeLabel("800 MB")
            setArcs(
                floatArrayOf(10F, 20F, 30F),
                intArrayOf(
                    AttrUtil.resolveThemeData(context, com.avast.android.ui.R.attr.colorTextSecondary),
                    AttrUtil.resolveThemeData(context, com.avast.android.ui.R.attr.colorChartSecondary),
                    AttrUtil.resolveThemeData(context, com.avast.android.ui.R.attr.colorChartPrimary)
                )
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Make space between the individual sections
        val degreesRequiredToMakeSpace = 4
        // In canvas arc angles, 270° points to the top, so the first arc starts there and the rest
        // follow clockwise.
        var angle = 270f
        arcAngles.forEachIndexed { index, arcAngle ->
            val arcAngleWithSpace = arcAngle - degreesRequiredToMakeSpace
            // Arcs of 4° or less, including zeroed ones, are skipped and do not advance the angle.
            // With angles 36 and 324, the first arc draws 32° from 270° and the second draws 320°
            // from 306°.
            if (arcAngleWithSpace > 0) {
                arcPaint.color = arcColors[index]
                canvas.drawArc(arcBounds, angle, arcAngleWithSpace, false, arcPaint)
                angle += arcAngle
            }
        }
    }

    override fun onSizeChanged(width: Int, height: Int, old1: Int, old2: Int) {
        super.onSizeChanged(width, height, old1, old2)
        // A stroke is centred on its path, so insetting by half its width keeps the ring inside
        // the view. A 10 px stroke gives bounds from 5 to width - 5.
        val margin = strokeWidth / 2
        arcBounds.set(margin, margin, width - margin, height - margin)
    }

    fun setTotalSize(sizeInBytes: Long) {
        val sizeCurly = ConvertUtils.formatBytesWithDecimals(sizeInBytes, 2)
        val sizeBytes = ConvertUtils.formatBytes(sizeInBytes)
        binding.labelTwo.text = sizeCurly
        binding.labelThree.text = sizeBytes
    }

    fun setTotalSizeLabel(label: String) {
        binding.labelOne.text = label
    }

    /**
     * `newArcColors` must have at least as many items as `newArcSizes`.
     */
    fun setArcs(newArcSizes: FloatArray, newArcColors: IntArray) {
        // onDraw looks up arcColors by each arc's index, so every size needs a colour.
        if (newArcSizes.size > newArcColors.size) {
            throw IllegalArgumentException("newArcColors must have at least so many items as newArcSizes")
        }

        /**
         * To make it look good, do not allow arcs that are too narrow
         */
        val minArcSpan = 0.02 // fraction of the whole
        // Zeroes narrow arcs directly in the caller's array. With sizes 1 and 99, the first is 1%
        // of the total, so it becomes 0.
        val sum = newArcSizes.sum()
        newArcSizes.forEachIndexed { index, newSize ->
            if (newSize / sum < minArcSpan) {
                newArcSizes[index] = 0f // unset this arc
            }
        }

        // Compute the new sum again after zeros have been set
        val sumNew = newArcSizes.sum()
        val newAngles = FloatArray(newArcSizes.size)
        for (i in newArcSizes.indices) {
            // Scales each size to degrees against the reduced sum. After zeroing, sizes 0 and 99
            // give angles 0° and 360°.
            newAngles[i] = newArcSizes[i] * 360 / sumNew
        }
        arcAngles = newAngles
        arcColors = newArcColors
    }

    companion object
}
