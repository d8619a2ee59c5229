/*
 * A Drawable that paints a diagonal ribbon across one top corner of its bounds, in a given color
 * with a black, shadowed outline along its lower edge. The constructor fixes the colors, the
 * stroke and which corner is used. onBoundsChange rebuilds both paths, and draw only paints
 * whatever paths exist at that moment. Until bounds are set, both paths are empty and nothing is
 * drawn.
 */
package com.avast.android.feed.ui.view.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import com.avast.android.feed2.core.R
import com.avast.android.utils.android.UIUtils

class RibbonDrawable(
    private val color: Int,
    private val context: Context,
    flipped: Boolean
) : Drawable() {

    /**
     * Initial size from the default constants. onBoundsChange overwrites both values before any
     * path is built.
     */
    private var width: Int = UIUtils.dpToPx(context, DEFAULT_WIDTH)
    private var height: Int = UIUtils.dpToPx(context, DEFAULT_HEIGHT)
    /**
     * Works as an exclusive-or: a true resource flag and a true flipped value cancel out, giving
     * false.
     */
    private val mirrored: Boolean = context.resources.getBoolean(R.bool.ˊ) != flipped
    private val strokeWidth = UIUtils.dpToPx(context, RIBBON_STROKE_WIDTH)

    private val fillPaint: Paint = Paint().apply {
        color = this@RibbonDrawable.color
        isAntiAlias = true
        style = Paint.Style.FILL_AND_STROKE
    }

    private val strokePaint: Paint = Paint().apply {
        color = BLACK
        strokeWidth = this@RibbonDrawable.strokeWidth.toFloat()
        isAntiAlias = true
        style = Paint.Style.STROKE
        setShadowLayer(
            UIUtils.dpToPx(context, this@RibbonDrawable.strokeWidth).toFloat(),
            0f,
            0f,
            BLACK
        )
    }

    private var fillPath: Path = Path()
    private var strokePath: Path = Path()

    /**
     * The stroke is painted first, so the fill then covers its inner half and the shadow on that
     * side.
     */
    override fun draw(canvas: Canvas) {
        canvas.drawPath(strokePath, strokePaint)
        canvas.drawPath(fillPath, fillPaint)
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(cf: ColorFilter?) {}

    override fun getOpacity() = PixelFormat.TRANSLUCENT

    /**
     * Replaces both paths rather than resetting them. Width and height exclude one stroke width,
     * for example 100x80 bounds with a stroke of 2 give 98x78.
     */
    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        width = bounds.width() - strokeWidth
        height = bounds.height() - strokeWidth
        fillPath = Path()
        strokePath = Path()
        // The mirrored ribbon lies in the top-left corner, running from the top edge at the right
        // down to the left edge near the bottom.
        if (mirrored) {
            fillPath.apply {
                moveTo(width.toFloat(), 0f)
                lineTo(0f, height.toFloat())
                lineTo(0f, UIUtils.dpToPx(context, 27).toFloat())
                lineTo(UIUtils.dpToPx(context, 33).toFloat(), 0f)
                close()
            }
            // The outline covers only the long lower edge of the ribbon and starts one stroke
            // width above the top edge.
            strokePath.moveTo(width.toFloat(), -strokeWidth.toFloat())
            strokePath.lineTo(-strokeWidth.toFloat(), height.toFloat())
        } else {
            // The unmirrored ribbon is the horizontal mirror image in the top-right corner,
            // measured from the full bounds width.
            fillPath.apply {
                moveTo(strokeWidth.toFloat(), 0f)
                lineTo(bounds.width().toFloat(), height.toFloat())
                lineTo(bounds.width().toFloat(), UIUtils.dpToPx(context, 27).toFloat())
                lineTo((bounds.width() - UIUtils.dpToPx(context, 33)).toFloat(), 0f)
                close()
            }
            strokePath.moveTo(strokeWidth.toFloat(), -strokeWidth.toFloat())
            // The line ends one stroke width past the right edge, the counterpart of the negative
            // start in the mirrored branch.
            strokePath.lineTo((bounds.width() + strokeWidth).toFloat(), height.toFloat())
        }
    }

    companion object {
        private const val DEFAULT_WIDTH = 90
        private const val DEFAULT_HEIGHT = 72
        private const val RIBBON_STROKE_WIDTH = 1
        private const val BLACK = 0xFF000000.toInt()
    }
}
