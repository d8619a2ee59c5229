/*
 * Draws a circular gauge with a thick progress arc in the primary colour on top of a thinner full
 * ring in the secondary colour, plus an optional bitmap centred inside. The arc's length is
 * progress divided by maxValue. Colours, stroke width, maxValue and cap style start from theme
 * defaults, and XML attributes override them. The two paints are built once from these values in
 * init, so later writes to the colour and width properties do not reach the drawing. Setting
 * progress raises maxValue if needed, notifies the callback with a fraction and redraws.
 * ProgressGaugeViewUpdateListener instead writes currentProgress directly while an animation runs.
 */
package com.avast.android.cleaner.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.avast.android.ui.R
import com.avast.android.ui.utils.ColorUtils
import com.avast.android.cleaner.ui.R as CleanerUiR

class ProgressGaugeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Theme colour used when the XML attribute is absent; init overwrites it before the paints are
     * built.
     */
    var gaugeStrokeColorPrimary: Int = ColorUtils.getThemeColor(context, R.attr.gaugeColorPrimary)

    var gaugeStrokeColorSecondary: Int = ColorUtils.getThemeColor(context, R.attr.gaugeColorSecondary)

    var gaugeStrokeWidth: Int = resources.getDimensionPixelSize(CleanerUiR.dimen.progress_gauge_stroke_width)

    /**
     * Raw resource id of the centred icon; 0 means drawIcon draws nothing, and the bitmap decoded
     * on the first draw is reused afterwards.
     */
    var drawableResource: Int = 0

    /**
     * The progress setter can raise it but never lowers it: setting progress to 150 with maxValue
     * 100 makes maxValue 150 and reports fraction 1.0.
     */
    var maxValue: Int

    // Backing value of the progress; the update listener sets it without notifying the callback
    internal var currentProgress: Int = 0

    var progress: Int
        get() = currentProgress
        set(value) {
            currentProgress = value
            maxValue = value.coerceAtLeast(maxValue)
            // Fraction example: progress 25 with maxValue 100 reports 0.25.
            progressGaugeViewCallback?.onProgressChanged(progress = currentProgress, fraction = currentProgress / maxValue.toFloat())
            invalidate()
        }

    var animationDuration: Int = 600

    /**
     * Read from XML with a default of true; only the primary arc gets the round cap, and the
     * secondary ring keeps the paint's default cap.
     */
    private var roundCap: Boolean
    private val primaryPaint: Paint
    private var secondaryPaint: Paint
    private var iconPaint: Paint = Paint()
    private lateinit var gaugeRect: RectF
    private var cachedIconBitmap: Bitmap? = null


    interface ProgressGaugeViewCallback {

        fun onProgressChanged(progress: Int, fraction: Float)

    }

    var progressGaugeViewCallback: ProgressGaugeViewCallback? = null

    /**
     * Decodes drawableResource on first access and returns the cached bitmap afterwards; it is
     * read only from drawIcon, after that method has checked that the id is non-zero.
     */
    private val iconBitmap: Bitmap
        get() {
            if (cachedIconBitmap == null) {
                cachedIconBitmap = BitmapFactory.decodeResource(resources, drawableResource)
            }
            return cachedIconBitmap!!
        }

    init {
        // These values override the theme-derived defaults from the property initialisers above,
        // which run before this block.
        val styledAttrs = context.obtainStyledAttributes(attrs, CleanerUiR.styleable.ProgressGaugeView, defStyleAttr, 0)
        gaugeStrokeColorPrimary = styledAttrs.getColor(CleanerUiR.styleable.ProgressGaugeView_gaugeStrokeColorPrimary, gaugeStrokeColorPrimary)
        gaugeStrokeColorSecondary = styledAttrs.getColor(CleanerUiR.styleable.ProgressGaugeView_gaugeStrokeColorSecondary, gaugeStrokeColorSecondary)
        gaugeStrokeWidth = styledAttrs.getDimensionPixelSize(CleanerUiR.styleable.ProgressGaugeView_gaugeStrokeWidth, gaugeStrokeWidth)
        maxValue = styledAttrs.getInt(CleanerUiR.styleable.ProgressGaugeView_maxValue, 0)
        roundCap = styledAttrs.getBoolean(CleanerUiR.styleable.ProgressGaugeView_roundCap, true)

        styledAttrs.recycle()
        primaryPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = gaugeStrokeWidth.toFloat()
            color = gaugeStrokeColorPrimary
            if (roundCap) {
                strokeCap = Paint.Cap.ROUND
            }
        }

        // The background ring uses half the primary stroke width, so an 8 px primary stroke gives
        // a 4 px ring.
        secondaryPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = gaugeStrokeWidth / 2f
            color = gaugeStrokeColorSecondary
        }
    }

    private fun drawProgressArc(canvas: Canvas) {
        // The angle is truncated to whole degrees: 25 of 100 gives 90, a quarter arc, and 1 of 3
        // gives 119.
        val sweepAngle = (360 * (progress / maxValue.toDouble())).toInt()

        // A start angle of -90 puts the start at twelve o'clock. The full ring is drawn first so
        // the progress arc paints over it clockwise.
        canvas.drawArc(gaugeRect, -90f, 360f, false, secondaryPaint)
        canvas.drawArc(gaugeRect, -90f, sweepAngle.toFloat(), false, primaryPaint)
    }

    private fun drawIcon(canvas: Canvas) {
        if (drawableResource != 0) {
            val bitmap = iconBitmap
            val bitmapWidth = bitmap.width
            val bitmapHeight = bitmap.height

            // Half the bitmap size is subtracted so the bitmap's centre sits on the rectangle's
            // centre; the bitmap is drawn at its decoded pixel size, not scaled to the gauge.
            val bitmapX = gaugeRect.centerX() - bitmapWidth / 2f
            val bitmapY = gaugeRect.centerY() - bitmapHeight / 2f

            canvas.drawBitmap(bitmap, bitmapX, bitmapY, iconPaint)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The rectangle is built once, from the size and padding at the first draw, and reused for
        // every later frame.
        if (!this::gaugeRect.isInitialized) {
            gaugeRect = RectF(
                paddingLeft.toFloat(),
                paddingTop.toFloat(),
                (width - paddingRight).toFloat(),
                (height - paddingBottom).toFloat()
            )
        }

        drawProgressArc(canvas)
        drawIcon(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height takes the width spec's size, so the view is always square and the height spec is
        // ignored.
        val desiredSize = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(desiredSize, desiredSize)
    }

}
