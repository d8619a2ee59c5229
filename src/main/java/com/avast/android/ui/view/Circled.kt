/*
 * Draws two concentric circles with one shared paint, both centred on the anchor view's visible
 * on-screen rectangle, and can draw text below the inner circle. Each draw call reads the anchor
 * rectangle again from the base class, so the circles follow the anchor as it moves. Alpha and
 * colour filter changes go to the shared paint, so they affect both circles. CircleContent stacks
 * a heading and then a description, moving the canvas origin for each and restoring it afterwards.
 */
package com.avast.android.ui.view

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.text.StaticLayout
import android.view.Gravity
import android.view.View

class Circled : ExhibitHighlightingBackground() {
    private var outerRadius = 0f
    private var innerRadius = 0f
    private var paint : Paint = Paint()
    private var gravity : Int = Gravity.START
    private var content : CircleContent? = null
    private lateinit var innerCircleBoundaryBox : RectF
    private lateinit var outerCircleBoundaryBox : RectF

    override fun draw(canvas: Canvas) {
        val visibleAnchorBounds = getAnchorVisibleRect()
        canvas.drawCircle(visibleAnchorBounds.exactCenterX(), visibleAnchorBounds.exactCenterY(), outerRadius, paint)
        canvas.drawCircle(visibleAnchorBounds.exactCenterX(), visibleAnchorBounds.exactCenterY(), innerRadius, paint)
        if(content != null) {
            // Text starts at the bottom edge of the inner circle's bounding box, so it sits just
            // under the inner ring.
            val startY = innerCircleBoundaryBox.bottom
            // Any gravity other than START takes the second branch. For an outer box with left=100
            // and right=300: START with LTR gives 100, START with RTL gives 200, other gravity
            // with LTR gives 200, and with RTL gives 100.
            val startX = if(gravity == Gravity.START) {
                if(layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                    outerCircleBoundaryBox.left
                } else {
                    outerCircleBoundaryBox.centerX()
                }
            } else {
                if(layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                    outerCircleBoundaryBox.centerX()
                } else {
                    outerCircleBoundaryBox.left
                }
            }
            content!!.drawContent(canvas, startX, startY)
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * Holds two pre-laid-out text blocks. Each is drawn at an origin given by the caller.
     */
    class CircleContent() {
        private var headingTextLayout: StaticLayout? = null
        private var descriptionTextLayout: StaticLayout? = null

        fun drawContent(canvas: Canvas, x: Float, y: Float) {
            headingTextLayout?.let { text ->
                val textSave = canvas.save()
                // StaticLayout draws from its own (0,0), so the canvas is moved to the target
                // point first.
                canvas.translate(x, y)
                try {
                    text.draw(canvas)
                } finally {
                    // Restoring in finally undoes the move even if drawing throws, so the
                    // description's move starts from the caller's original origin.
                    canvas.restoreToCount(textSave)
                }
            }
            // The description is placed directly under the heading by adding the heading layout's
            // height. For example, y=120 with a heading 40 px tall puts the description at 160.
            descriptionTextLayout?.let { text ->
                val startyDesc = y + headingTextLayout!!.height
                val descSave = canvas.save()
                canvas.translate(x, startyDesc)
                try {
                    text.draw(canvas)
                } finally {
                    canvas.restoreToCount(descSave)
                }
            }
        }
    }

    companion object
}
