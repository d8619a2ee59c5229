/*
 * Draws a progress number followed by a smaller unit suffix, centered inside the circle painted by
 * BaseProgressCircle. The unit comes from a styled attribute or from setProgressUnit. In PERCENT
 * mode the number is recomputed from primaryProgress on every draw. In TIME mode callers supply it
 * through setPrimaryProgressText. Both text sizes are scaled by the view's smaller side relative
 * to baseDiameter, so the text grows and shrinks with the circle.
 */
package com.avast.android.cleaner.view.progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.res.ResourcesCompat
import com.avast.android.cleaner.ui.R
import com.avast.android.cleaner.util.AttrUtil
import com.avast.android.utils.android.UIUtils
import java.util.Locale
import kotlin.math.min

@StabilityInferred(parameters = 0)
class ProgressCircleWithUnit @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseProgressCircle(context, attrs, defStyleAttr) {

    /**
     * These sizes apply at baseDiameter, and onDraw multiplies them by the scale factor. For
     * example, a view 150 px across with a baseDiameter of 300 draws the number at half of 48 dp.
     */
    private val primaryTextSize: Float = UIUtils.dpToPx(context, 48).toFloat()
    private val unitTextSize: Float = UIUtils.dpToPx(context, 24).toFloat()

    /**
     * While this is null, onDraw draws only the circle and no text.
     */
    private var primaryProgressText: CharSequence? = null

    private val primaryPaint: Paint = Paint().apply { setAttributes(this) }
    private val unitPaint: Paint = Paint().apply { setAttributes(this) }
    /**
     * The attribute's integer is used as an index into entries, so 0 means PERCENT and 1 means
     * TIME. TIME is the default.
     */
    private var progressUnit: ProgressUnit =
        ProgressUnit.entries[context.theme.obtainStyledAttributes(attrs, R.styleable.ProgressCircleWithUnit, defStyleAttr, 0)
            .let { a -> a.getInteger(R.styleable.ProgressCircleWithUnit_progressUnit, ProgressUnit.TIME.ordinal).also { a.recycle() } }]

    private fun setAttributes(paint: Paint) = with(paint) {
        isAntiAlias = true
        color = AttrUtil.resolveThemeData(context, R.attr.progressTextColor)
        typeface = ResourcesCompat.getFont(context, com.avast.android.ui.R.font.progress_font)
    }

    /**
     * Truncates, then clamps. So 0.999 gives 99, 1.0 gives 99 rather than 100, and negative
     * progress gives 0.
     */
    private fun toPercent(progress: Float): Int = (progress * 100).toInt().coerceIn(0, 99)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (progressUnit == ProgressUnit.PERCENT) {
            primaryProgressText = String.Companion.format(Locale.getDefault(), "%d", toPercent(primaryProgress))
        }

        // Calculate scale factor based on actual view diameter vs original diameter
        val scaleFactor = min(width, height).toFloat() / baseDiameter

        // Scale text sizes proportionally
        val scaledPrimaryTextSize = primaryTextSize * scaleFactor
        val scaledUnitTextSize = unitTextSize * scaleFactor

        primaryPaint.textSize = scaledPrimaryTextSize
        unitPaint.textSize = scaledUnitTextSize

        primaryProgressText?.let {
            val unitWidth = unitPaint.measureText(progressUnit.unit)
            val primaryWidth = primaryPaint.measureText(it, 0, it.length)
            // Ascent is negative. For ascent -40 and descent 10 this is -30, so the baseline lands
            // 15 px below the center and the glyphs sit vertically centered.
            val textHeight = primaryPaint.ascent() + primaryPaint.descent()

            // Centers the number and unit as one run. A width of 200, a number 60 wide and a unit
            // 20 wide give x = 60, and the unit then starts at 120 on the same baseline.
            val primaryX = (width / 2f) - ((unitWidth + primaryWidth) / 2f)
            val primaryY = (height / 2f) - (textHeight / 2f)
            val unitY = (height / 2f) - (textHeight / 2f)
            canvas.drawText(it, 0, it.length, primaryX, primaryY, primaryPaint)
            canvas.drawText(progressUnit.unit, primaryX + primaryWidth, unitY, unitPaint)
        }
    }

    /**
     * Skips invalidate when the text is unchanged. In PERCENT mode, onDraw overwrites whatever is
     * set here.
     */
    fun setPrimaryProgressText(progressText: CharSequence) {
        if (primaryProgressText != progressText) {
            primaryProgressText = progressText
            invalidate()
        }
    }

    /**
     * Neither this nor setTextAlpha calls invalidate, so the change shows on the next draw.
     */
    fun setProgressUnit(unit: ProgressUnit) {
        progressUnit = unit
    }

    fun setTextAlpha(i: Int) {
        primaryPaint.alpha = i
        unitPaint.alpha = i
    }

    enum class ProgressUnit(val unit: String) {
        PERCENT("%"),
        TIME("s")
    }

    companion object
}
