/*
 * Image view that draws either centred text on a filled circle, or its drawable cropped into a
 * circle through a BitmapShader, and can add a ring or arc stroke on top. Text and image exclude
 * each other: non-empty text drops the drawable, and every overridden image setter runs
 * updateShader, which turns the drawable into a bitmap and clears the text when that works.
 * onSizeChanged computes three squares (circle, image, stroke) and the shader matrix that maps the
 * bitmap into the image square. The other property setters only change a paint or field and
 * invalidate, and text or text-size changes also re-measure the text bounds.
 */
package com.avast.android.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.toRect
import com.avast.android.ui.R
import com.avast.android.ui.utils.ViewUtils
import kotlin.jvm.JvmOverloads
import kotlin.math.max
import kotlin.math.min

/**
 * CircleImageView is a subclass of [AppCompatImageView] which optionally draws
 * text as an alternative to image (useful when image is unavailable or substituted in some way). In case
 * text content is not set, the view works exactly as the base class (eg. whether the image will be shown
 * in a circle, or as single thumbnail like [AppCompatImageView] determined by
 * [.getForceCircleCrop] property).
 *
 *
 * The widget is useful especially in the scope of artwork, icons, thumbnails or user avatars.
 *
 *
 * CircleImageView supports following XML attributes:
 *
 *  * `srcCompat` (DrawableRes): image to show
 *  * `text` (String): text to draw when image is unavailable
 *  * `textColor` (ColorInt): the color of the text
 *  * `textSize` (Dimension): the size of the text
 *  * `strokeWidth` (Dimension): the width of the border stroke
 *  * `strokeColor` (ColorInt): the color of the border stroke
 *  * `forceCircleCrop` (Boolean): whether to draw the image cropped in to the circle or not. Contrary to what
 * the name says, the behavior is similar to `centerCrop` defined at
 * [ImageView.ScaleType]. If disabled, the image is shown as in [AppCompatImageView]
 *  * `arcStartAngle`: when non-zero, only part of the drawn circle is colored (stroke will be drawn
 * as an arc). Denotes the start angle of the arc
 *  * `arcSweepAngle`: when non-zero, only part of the drawn circle is colored (stroke will be drawn
 * as an arc). Denotes the width of the arc
 *
 *
 * @property forceCircleCrop When true, the image will be drawn in a circle cropped in the center.
 * Otherwise the image will be resized at the center (similar to the behavior of `centerCrop`
 * defined at [ImageView.ScaleType]). Defaults to true.
 * @property circleBackgroundColor The color of circle background when no image is present.
 * @property circleBackgroundDrawable Drawable to draw as circle background when no text is present.
 * @property strokeColor The color of the border stroke.
 * @property strokeWidth The width of the border stroke (in pixels!). Set to zero to disable the
 * stroke. Defaults to 0.
 * @property text Text to draw inside the circle. When the text is not empty, no image is drawn.
 * @property textColor The color of the text to draw when no image present. Defaults to white.
 * @property textSize Text size in pixels. Defaults to 12dp, converted to pixels.
 */
class CircleImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?,
) : AppCompatImageView(context, attrs) {
    /**
     * Fill paint for the circle behind text, and behind the image when no background drawable is
     * set.
     */
    private val circleBackgroundPaint: Paint
    /**
     * Carries the BitmapShader, so drawing an oval with it paints the bitmap clipped to that oval.
     */
    private val imagePaint: Paint
    /**
     * Maps bitmap pixels into imageBounds; it is rebuilt by updateShaderMatrix whenever the bitmap
     * or the size changes.
     */
    private val shaderMatrix: Matrix
    private val strokePaint: Paint
    /**
     * circleBounds inset by half the stroke width, so a stroke centred on this path stays inside
     * the circle.
     */
    private val strokeBounds: RectF
    /**
     * Largest centred square in the whole view, ignoring padding; background, text and stroke are
     * drawn here.
     */
    private val circleBounds: RectF
    /**
     * Centred square inside the padding, shrunk by the full stroke width; the image is drawn here.
     */
    private val imageBounds: RectF
    private val textPaint: Paint
    /**
     * Bounds of the current text relative to its baseline, used to centre it vertically.
     */
    private val textBounds: Rect
    /**
     * Image setters can run from the superclass constructor before this class's fields are
     * assigned. This flag is still false then, so updateShader returns early, and init calls
     * updateShader at its end.
     */
    private val shaderEnabled: Boolean
    private var shader: Shader? = null
    /**
     * Non-null only after a drawable was turned into a bitmap; onDraw and onMeasure choose their
     * path from it.
     */
    private var bitmap: Bitmap? = null
    private var currentText: String = ""
    /**
     * Never returns null, because a null assignment is stored as an empty string.
     */
    var text: String?
        get() = currentText
        /**
         * Sets new drawing text. If the value is not empty, all image is ignored and the
         * text is drawn instead.
         *
         * @param value  New text
         */
        set(value) {
            val newValue = value ?: ""
            currentText = newValue

            // setImageDrawable(null) reaches updateShader, gets a null bitmap and returns before
            // clearing currentText, so the new text survives. Empty text leaves the current image
            // untouched.
            if (newValue.isNotEmpty()) {
                bitmap = null
                setImageDrawable(null)
            }

            updateTextBounds()
            invalidate()
        }

    var strokeColor: Int
        /**
         * Returns the color of the border stroke.
         *
         * @return Border color
         */
        @ColorInt get() = strokePaint.color
        /**
         * Sets the color of the border stroke.
         *
         * @param value  New stroke color
         */
        set(@ColorInt value) {
            strokePaint.color = value

            invalidate()
        }

    var circleBackgroundColor: Int
        /**
         * Returns the color of circle background.
         *
         * @return Circle background color
         */
        @ColorInt get() = circleBackgroundPaint.color
        /**
         * Sets the color of circle background when no image is present. Ignored if the circle
         * background drawable is set.
         *
         * @param value  New circle background color
         * @see .setCircleBackgroundDrawable
         */
        set(@ColorInt value) {
            circleBackgroundPaint.color = value

            invalidate()
        }

    /**
     * Returns the text color of the drawn text shown when image is not present.
     *
     * @return Text color
     */
    @get:ColorInt
    var textColor: Int
        get() = textPaint.color
        /**
         * Sets the text color of the drawn text shown when image is not present.
         *
         * @param value  New text color
         */
        set(@ColorInt value) {
            textPaint.color = value

            invalidate()
        }

    var textSize: Float
        /**
         * Returns the size of the text shown when image is not present.
         *
         * @return Text size (in pixels)
         */
        @Dimension
        get() = textPaint.textSize
        /**
         * Sets new size for text shown when image is not present.
         *
         * @param value  New text size (in pixels)
         */
        set(@Dimension value) {
            textPaint.textSize = value

            updateTextBounds()
            invalidate()
        }

    @get:Dimension
    var strokeWidth: Float
        get() = strokePaint.strokeWidth
        set(value) {
            strokePaint.strokeWidth = value

            invalidate()
        }

    /**
     * Drawable resource id, where 0 means none; it is loaded again on every draw and, when set,
     * replaces the background colour on the image path.
     */
    var circleBackgroundDrawable: Int = 0
        @DrawableRes set(value) {
            field = value

            invalidate()
        }

    /**
     * Start and sweep in degrees; when both are zero the stroke is a full circle instead of an
     * arc.
     */
    private var arcStartAngle = 0f

    private var arcSweepAngle = 0f

    var forceCircleCrop = true
        /**
         * When true, the image will be drawn in a circle cropped in the center. Otherwise
         * the image will be resized at the center preserving original ratio (similar to the
         * behavior of `centerCrop` defined at [ImageView.ScaleType]).
         * Defaults to true.
         *
         * @return True if the image is drawn as it would be cropped with `centerCrop`, false otherwise
         */
        set(value) {
            field = value

            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        // On the text path, only the background colour, the text and the stroke are drawn, and
        // both the image and the background drawable are skipped. On the image path, with no
        // bitmap, only the background and the stroke appear. With forceCircleCrop off, the base
        // ImageView draws the drawable uncropped.
        if (!text.isNullOrEmpty()) {
            drawText(canvas)
        } else {
            drawCircleBackground(canvas)

            if (bitmap != null) {
                when {
                    forceCircleCrop -> drawBitmapCircle(canvas)
                    else -> super.onDraw(canvas)
                }
            }
            drawStroke(canvas)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The view covers current dimension as is - the inner contents will be adjusted to match
        // the desired aspect ratio
        val width = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // The base is 16dp for text, the bitmap's longer side for an image, or the larger minimum
        // dimension. Horizontal padding and stroke width are added, and the same sum serves both
        // axes. Example: a 100x60 bitmap with 8px side padding and a 2px stroke gives 118. AT_MOST
        // 90 then yields 90, EXACTLY 200 yields 200, and UNSPECIFIED yields 118.
        val desiredSize = when {
            text.isNullOrEmpty().not() -> ViewUtils.dpToPx(context, DEFAULT_SIZE_DP).toInt()
            bitmap != null -> max(bitmap?.width!!, bitmap?.height!!)
            else -> max(minimumHeight, minimumWidth)
        } + paddingStart + paddingEnd + strokeWidth.toInt()
        val computedWidth = when (width) {
            MeasureSpec.AT_MOST -> min(desiredSize, widthSize)
            MeasureSpec.EXACTLY -> widthSize
            else -> desiredSize
        }
        val computedHeight = when (height) {
            MeasureSpec.AT_MOST -> min(desiredSize, heightSize)
            MeasureSpec.EXACTLY -> heightSize
            else -> desiredSize
        }
        setMeasuredDimension(computedWidth, computedHeight)
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)

        val radius = strokePaint.strokeWidth / 2f

        // Example: a 200x100 view with no padding and a 4px stroke gives a circle of
        // (50,0,150,100) and an image of (54,4,146,96). The stroke path is (52,2,148,98), so the
        // stroke covers 50 to 54 and meets the image edge exactly.
        calculateCircleBounds(imageBounds, true)
        imageBounds.inset(strokePaint.strokeWidth, strokePaint.strokeWidth)
        calculateCircleBounds(circleBounds, false)
        strokeBounds.set(circleBounds)
        strokeBounds.inset(radius, radius)
        updateShaderMatrix()
    }

    override fun setImageBitmap(bm: Bitmap?) {
        // Each image setter rebuilds the bitmap and shader from the drawable the base class now
        // holds; a usable bitmap also clears the text.
        super.setImageBitmap(bm)

        updateShader()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)

        updateShader()
    }

    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)

        updateShader()
    }

    override fun setImageURI(uri: Uri?) {
        super.setImageURI(uri)

        updateShader()
    }

    /**
     * Sets the arch angles. If [arcStartAngle] and [arcSweepAngle] is both set to 0f the arc
     * is disabled and border is drawn as full circle.
     *
     * @param startAngle arc start angle (in degrees)
     * @param sweepAngle arc sweep angle (in degrees)
     */
    fun setArcAngles(startAngle: Float, sweepAngle: Float) {
        // Either angle being non-zero switches the stroke to an arc.
        arcStartAngle = startAngle
        arcSweepAngle = sweepAngle

        invalidate()
    }

    /**
     * Draws the border stroke (if enabled)
     */
    private fun drawStroke(canvas: Canvas) {
        if (strokePaint.strokeWidth > 0f) {
            if (hasArcAngles()) {
                // The arc is drawn with useCenter false, so only the outline segment is drawn,
                // with no wedge to the centre.
                canvas.drawArc(strokeBounds, arcStartAngle, arcSweepAngle, false, strokePaint)
            } else {
                canvas.drawOval(strokeBounds, strokePaint)
            }
        }
    }

    /**
     * Draws the text with border
     */
    private fun drawText(canvas: Canvas) {
        updateTextBounds()

        // Bounds measured from the baseline have a negative top, so for top -30 and bottom 0 the
        // centre is -15. With the circle centred at y=50 the baseline is 65, which puts the text's
        // middle on the circle's centre. Horizontal centring comes from the CENTER alignment set
        // in init.
        val baseline = circleBounds.centerY() - textBounds.exactCenterY()

        canvas.drawOval(circleBounds, circleBackgroundPaint)
        canvas.drawText(text.orEmpty(), circleBounds.centerX(), baseline, textPaint)
        drawStroke(canvas)
    }

    /**
     * Converts given drawable to bitmap. Returns null if the drawable cannot be converted (eg. is null).
     */
    private fun drawableToBitmap(drawable: Drawable?): Bitmap? {
        if (drawable == null) {
            return null
        }

        // A BitmapDrawable's own bitmap is reused and not copied.
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }

        // Any other drawable is drawn once, at its intrinsic size, into a new ARGB_8888 bitmap; one
        // without an intrinsic size, such as a colour, can't be converted.
        if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
            return null
        }
        val bmp = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)

        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        return bmp
    }

    private fun hasArcAngles(): Boolean {
        return arcStartAngle != 0f || arcSweepAngle != 0f
    }

    /**
     * Reconfigure shader to reflect current bounds
     */
    private fun updateShaderMatrix() {
        // With no bitmap the matrix is left as it is; when no layout has happened yet, imageBounds
        // is empty and the scale works out to 0 until onSizeChanged runs again.
        val bitmap = bitmap ?: return

        val scale: Float?
        val dx: Float?
        val dy: Float?

        if (bitmap.width < bitmap.height) {
            scale = imageBounds.width() / bitmap.width
            dx = imageBounds.left
            dy = imageBounds.top - bitmap.height * scale / 2f + imageBounds.width() / 2f
        } else {
            scale = imageBounds.height() / bitmap.height
            dx = imageBounds.left - bitmap.width * scale / 2f + imageBounds.width() / 2f
            dy = imageBounds.top
        }

        shaderMatrix.setScale(scale, scale)
        shaderMatrix.postTranslate(dx, dy)

        shader?.setLocalMatrix(shaderMatrix)
    }

    /**
     * Calculates centered square bounds around current dimension
     */
    private fun calculateCircleBounds(bounds: RectF, subtractPadding: Boolean) {
        // With padding, the content area lies inside the padding and is offset by its left and top
        // values; without padding it is the whole view.
        val (contentWidth, contentHeight) = when {
            subtractPadding -> Pair(
                width - paddingLeft - paddingRight,
                height - paddingTop - paddingBottom
            )
            else -> Pair(width, height)
        }
        val (paddingX, paddingY) = when {
            subtractPadding -> Pair(paddingLeft, paddingTop)
            else -> Pair(0, 0)
        }
        val left: Float
        val top: Float

        when {
            // The longer axis gets the leftover space split evenly on both sides, and the square's
            // side is the shorter dimension.
            contentWidth > contentHeight -> {
                left = paddingX.toFloat() + (contentWidth.toFloat() - contentHeight) / 2f
                top = paddingY.toFloat()
            }
            else -> {
                left = paddingX.toFloat()
                top = paddingY + (contentHeight.toFloat() - contentWidth) / 2f
            }
        }

        val dimension = min(contentWidth, contentHeight)

        bounds.set(left, top, left + dimension, top + dimension)
    }

    private fun updateTextBounds() {
        // Measures against the shared textPaint, so this must run again after the text or the text
        // size changes.
        textPaint.getTextBounds(text.orEmpty(), 0, text.orEmpty().length, textBounds)
    }

    /**
     * Draws the circle background drawable if set, otherwise the background color
     */
    private fun drawCircleBackground(canvas: Canvas) {
        val circleBackground = when {
            // The drawable is fetched on every draw and placed in circleBounds as an integer Rect.
            // It is not clipped, so only the drawable's own shape makes it round.
            circleBackgroundDrawable != 0 -> ResourcesCompat
                .getDrawable(resources, circleBackgroundDrawable, context.theme)
                ?.apply {
                    this.bounds = circleBounds.toRect()
                }
            else -> null
        }

        if (circleBackgroundDrawable != 0) {
            circleBackground?.draw(canvas)
        } else {
            canvas.drawOval(circleBounds, circleBackgroundPaint)
        }
    }

    /**
     * Draws image bitmap
     */
    private fun drawBitmapCircle(canvas: Canvas) {
        // Because imagePaint carries the shader, filling this oval paints the bitmap cropped to
        // the circle.
        canvas.drawOval(imageBounds, imagePaint)
    }

    /**
     * Updates shader according to the current drawable
     */
    private fun updateShader() {
        if (!shaderEnabled) {
            return
        }

        // A drawable that cannot be converted leaves bitmap null, so onDraw skips the image and
        // the text stays as it is.
        bitmap = drawableToBitmap(drawable)

        if (bitmap == null) {
            return
        }

        // Written straight to the backing field, bypassing the text setter, so the drawable just
        // set is not cleared again.
        currentText = ""

        // CLAMP repeats the edge pixels outside the bitmap; since the matrix covers the whole
        // square with the shorter side, those pixels do not show.
        shader = BitmapShader(bitmap!!, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

        imagePaint.shader = shader

        updateShaderMatrix()
    }

    companion object {
        private const val DEFAULT_TEXT_SIZE_SP = 12.0f

        /**
         * Content size used in onMeasure for text, converted to pixels there.
         */
        private const val DEFAULT_SIZE_DP = 16.0f
    }

    init {
        // Local defaults are used when there are no attributes; Color.TRANSPARENT and 0 are the
        // same colour, so both background defaults match.
        var textSize = ViewUtils.dpToPx(context, DEFAULT_TEXT_SIZE_SP).toInt()
        var text = ""
        var textColor = Color.WHITE
        var circleBackgroundColor = 0
        var strokeColor = Color.TRANSPARENT
        var arcStartAngle = 0f
        var arcSweepAngle = 0f
        var strokeWidth = 0f

        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, 0, 0)

            text = a.getString(
                R.styleable.CircleImageView_text
            ).orEmpty()
            textColor = a.getColor(R.styleable.CircleImageView_textColor, Color.WHITE)
            // getDimensionPixelSize already returns pixels, and the dp-based default is kept when
            // the attribute is absent.
            textSize = a.getDimensionPixelSize(R.styleable.CircleImageView_textSize, textSize)
            circleBackgroundColor = a.getColor(R.styleable.CircleImageView_circleBackgroundColor, Color.TRANSPARENT)
            strokeColor = a.getColor(R.styleable.CircleImageView_strokeColor, Color.TRANSPARENT)
            strokeWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_strokeWidth, 0).toFloat()
            forceCircleCrop = a.getBoolean(R.styleable.CircleImageView_forceCircleCrop, true)
            arcStartAngle = a.getFloat(R.styleable.CircleImageView_arcStartAngle, 0f)
            arcSweepAngle = a.getFloat(R.styleable.CircleImageView_arcSweepAngle, 0f)

            a.recycle()
        }

        shaderMatrix = Matrix()
        imagePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        strokeBounds = RectF()
        imageBounds = RectF()
        strokePaint.color = strokeColor
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = strokeWidth

        textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.color = textColor
        textPaint.textSize = textSize.toFloat()
        textPaint.typeface = resources.getFont(R.font.circle_image_view_text)
        textBounds = Rect()

        // Set directly, so XML text does not clear a drawable here; updateShader below decides
        // which one wins.
        currentText = text
        updateTextBounds()

        circleBackgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        circleBackgroundPaint.color = circleBackgroundColor
        circleBackgroundPaint.style = Paint.Style.FILL
        circleBounds = RectF()
        shaderEnabled = true
        this.arcStartAngle = arcStartAngle
        this.arcSweepAngle = arcSweepAngle
        // Picks up any drawable the base constructor already set. If it converts to a bitmap, it
        // clears the text, so an image given in XML wins over XML text.
        updateShader()
    }
}
