/*
 * Draws a circular progress indicator: a full background ring, then secondary and primary arcs
 * that each cover a fraction of 360 degrees measured from startAngle. Colors come from theme
 * attributes and can be changed later, while start angle and stroke mode come from the
 * ProgressCircle styleable. Progress can be set directly or animated through lazily created
 * SmoothProgressHelper instances, whose callbacks write back into the same progress properties.
 * Primary and secondary progress are saved and restored in a Bundle.
 */
package com.avast.android.cleaner.view.progress

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.core.os.bundleOf
import com.avast.android.cleaner.ui.R
import com.avast.android.cleaner.util.AttrUtil
import com.avast.android.utils.android.GUIUtils
import com.avast.android.utils.android.UIUtils
import kotlin.math.abs
import kotlin.math.min

open class BaseProgressCircle @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var primaryProgressHelper: GUIUtils.SmoothProgressHelper? = null
    private var secondaryProgressHelper: GUIUtils.SmoothProgressHelper? = null
    private var primaryColorValue = 0
    private var secondaryColorValue = 0
    open var primaryColor: Int
        @ColorInt
        get() = primaryColorValue
        set(@ColorInt color) {
            if (primaryColorValue != color) {
                primaryColorValue = color
                invalidate()
            }
        }
    var secondaryColor: Int
        @ColorInt
        get() = secondaryColorValue
        set(@ColorInt color) {
            if (secondaryColorValue != color) {
                secondaryColorValue = color
                invalidate()
            }
        }
    @set:JvmName("backgroundContourColorValue")
    var backgroundContourColor: Int = 0
    private var invertPrimaryArcDirection = false
    private var invertSecondaryArcDirection = false
    private var fixedStrokeWidth: Boolean = false
    private var primaryProgressValue = 0f
    private var secondaryProgressValue = 0f
    private val paint = Paint()
    private val arcBounds = RectF()
    /**
     * In Canvas angles 270 is the top of the circle, so by default the arcs start at twelve
     * o'clock.
     */
    @set:JvmName("startAngleValue")
    var startAngle = 270f

    /**
     * A reference size of 168 dp in pixels, against which the stroke is scaled to the real drawn
     * diameter.
     */
    val baseDiameter: Float
    private val strokeWidth: Float

    init {
        paint.style = Paint.Style.STROKE
        paint.isAntiAlias = true

        baseDiameter = UIUtils.dpToPx(context, 168).toFloat()
        strokeWidth = UIUtils.dpToPx(context, DEFAULT_STROKE_WIDTH).toFloat()

        // This runs after baseDiameter and strokeWidth are set, and the theme colors it reads
        // overwrite the zero defaults.
        loadStyledAttributes(context, attrs, defStyleAttr)
    }

    @SuppressLint("CustomViewStyleable")
    private fun loadStyledAttributes(
        context: Context, attrs: AttributeSet?,
        defStyleAttr: Int
    ) {
        primaryColorValue = AttrUtil.resolveThemeData(context, R.attr.progressPrimaryColor)
        secondaryColorValue = AttrUtil.resolveThemeData(context, R.attr.progressSecondaryColor)
        backgroundContourColor = AttrUtil.resolveThemeData(context, R.attr.progressBackgroundColor)

        val a =
            context.theme.obtainStyledAttributes(attrs, R.styleable.ProgressCircle, defStyleAttr, 0)
        startAngle = a.getFloat(R.styleable.ProgressCircle_startAngle, startAngle)

        // First try reading fixed stroke width as reference resource, otherwise fall back to boolean
        val fixedStrokeRes = a.getResourceId(R.styleable.ProgressCircle_fixedStrokeWidth, -1)
        // A resource id of -1 means the attribute is not a reference.
        fixedStrokeWidth = if (fixedStrokeRes != -1) {
            context.resources.getBoolean(fixedStrokeRes)
        } else {
            // Fall back to read as boolean
            a.getBoolean(R.styleable.ProgressCircle_fixedStrokeWidth, false)
        }
        // The TypedArray must be recycled once its values are read.
        a.recycle()
    }

    @get:FloatRange
    var primaryProgress: Float
        get() = primaryProgressValue
        set(progress) {
            // The helper, if one exists, is told every assigned value, even one the threshold
            // below leaves unstored.
            primaryProgressHelper?.setCurrentValue(progress)
            // Changes of 0.001 or less are neither stored nor redrawn.
            if (Math.abs(primaryProgressValue - progress) > 0.001f) {
                primaryProgressValue = progress
                invalidate()
            }
        }

    @get:FloatRange
    var secondaryProgress: Float
        get() = secondaryProgressValue
        set(progress) {
            secondaryProgressHelper?.setCurrentValue(progress)
            if (Math.abs(secondaryProgressValue - progress) > 0.001f) {
                secondaryProgressValue = progress
                invalidate()
            }
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Worked example with density 2 (base 336 px, stroke 16 px) and a 200 x 300 view: the
        // diameter is 200, the scale about 0.595 and the stroke about 9.5 unless fixed, giving a
        // ring of radius about 95.2 centered at (100, 150).
        val drawDiameter = min(width, height)
        val scale = drawDiameter.toFloat() / baseDiameter
        val strokeWidth = if (fixedStrokeWidth) this.strokeWidth else this.strokeWidth * scale
        // Half the stroke, used to inset the ring and arcs so the stroke stays inside the square.
        val angleOffset = strokeWidth / 2f

        paint.strokeWidth = strokeWidth

        // Background contour
        paint.color = backgroundContourColor
        canvas.drawCircle(
            width / 2f,
            height / 2f,
            drawDiameter / 2f - angleOffset,
            paint
        )

        // Arc bounds
        val offsetX = (width - drawDiameter) / 2
        // These integer offsets center the square. In the example offsetX is 0 and offsetY is 50,
        // giving arc bounds of about (4.8, 54.8, 195.2, 245.2).
        val offsetY = (height - drawDiameter) / 2
        arcBounds[offsetX + angleOffset, offsetY + angleOffset, offsetX + drawDiameter - angleOffset] =
            offsetY + drawDiameter - angleOffset

        // Secondary progress
        if (secondaryProgress > 0) {
            // Secondary is drawn first, so the primary arc paints over it where they overlap.
            // Progress 0.25 sweeps 90 degrees, clockwise, or counterclockwise when inverted.
            paint.color = secondaryColor
            var sweepAngle = secondaryProgress * 360

            if (invertSecondaryArcDirection) {
                sweepAngle *= -1f
            }
            canvas.drawArc(arcBounds, startAngle, sweepAngle, false, paint)
        }

        // Primary progress
        if (primaryProgress > 0) {
            paint.color = primaryColor
            var sweepAngle = primaryProgress * 360

            if (invertPrimaryArcDirection) {
                sweepAngle *= -1f
            }
            canvas.drawArc(arcBounds, startAngle, sweepAngle, false, paint)
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        var mutableState: Parcelable? = state

        // The keys written by onSaveInstanceState go straight into the fields, bypassing the
        // setters, helpers and invalidate. Any other state passes to super unchanged.
        if (mutableState is Bundle) {
            primaryProgressValue = mutableState.getFloat("base_circle_progress")
            secondaryProgressValue = mutableState.getFloat("base_circle_secondary_progress")
            mutableState = mutableState.getParcelable("base_circle_super")
        }

        super.onRestoreInstanceState(mutableState)
    }

    override fun onSaveInstanceState(): Parcelable {
        // Wraps the superclass state together with both progress values so onRestoreInstanceState
        // can unpack them.
        return bundleOf(
            "base_circle_super" to super.onSaveInstanceState(),
            "base_circle_progress" to primaryProgress,
            "base_circle_secondary_progress" to secondaryProgress
        )
    }

    fun setBackgroundContourColor(@ColorInt color: Int) {
        if (backgroundContourColor != color) {
            backgroundContourColor = color
            invalidate()
        }
    }

    fun setInvertPrimaryArcDirection(invert: Boolean) {
        if (invertPrimaryArcDirection != invert) {
            invertPrimaryArcDirection = invert
            invalidate()
        }
    }

    fun setInvertSecondaryArcDirection(invert: Boolean) {
        if (invertSecondaryArcDirection != invert) {
            invertSecondaryArcDirection = invert
            invalidate()
        }
    }

    fun setStartAngle(angle: Float) {
        if (this.startAngle == angle) {

            return
        }
        this.startAngle = angle
        invalidate()
    }

    fun animatePrimaryProgress(progress: Float) {
        if (primaryProgressHelper == null) {
            // Created on first use and seeded with the current progress, so the animation starts
            // from what is drawn. Each step goes through the primaryProgress setter and skips
            // steps of 0.001 or less.
            primaryProgressHelper = GUIUtils.SmoothProgressHelper { animatedProgress ->
                if (abs(primaryProgress - animatedProgress) > .001f) {
                    primaryProgress = animatedProgress
                    invalidate()
                }
            }.apply {
                setCurrentValue(primaryProgress)
            }
        }
        // Non-null here, because the branch above creates the helper when it is missing.
        primaryProgressHelper!!.animateTo(progress)
    }

    fun animateSecondaryProgress(progress: Float) {
        if (secondaryProgressHelper == null) {
            // Same lazy setup as the primary helper, driving secondaryProgress instead.
            secondaryProgressHelper = GUIUtils.SmoothProgressHelper { animatedProgress ->
                if (abs(secondaryProgress - animatedProgress) > .001f) {
                    secondaryProgress = animatedProgress
                    invalidate()
                }
            }.apply {
                setCurrentValue(secondaryProgress)
            }
        }
        secondaryProgressHelper!!.animateTo(progress)
    }

    companion object {
        private const val DEFAULT_STROKE_WIDTH = 8
    }
}
