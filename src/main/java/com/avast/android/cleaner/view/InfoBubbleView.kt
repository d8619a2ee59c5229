/*
 * Renders a speech bubble: the inflated text view gets a rounded background with one sharp bottom
 * corner, and the view paints a small downward triangle under that corner. Construction runs
 * applyAttributes, which reads the direction, status and shadow flag from XML, mirrors the
 * direction for right-to-left locales, and builds the background and fill paint. Assigning
 * colorStatus later rebuilds both from the current direction and addBackground. onMeasure
 * recomputes the triangle from the measured size, and onDraw fills it.
 */
package com.avast.android.cleaner.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import com.avast.android.cleaner.R
import com.avast.android.cleaner.databinding.ViewInfoBubbleBinding
import com.avast.android.cleaner.util.AttrUtil
import com.avast.android.ui.enums.ColorStatus
import com.google.android.material.R as MaterialR
import java.util.Locale

/**
 * Rounded bubble with a triangular arrow at its bottom left or bottom right corner.
 */

class InfoBubbleView @JvmOverloads constructor(context: Context,
                                               attrs: AttributeSet? = null,
                                               defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent, so binding.text exists before the init block uses it.
     */
    val binding = ViewInfoBubbleBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Read only when a background is built, so changing it alone has no visible effect until
     * colorStatus is next assigned.
     */
    var addBackground = false
    /**
     * The colorStatus setter reads this field, so assigning colorStatus before direction is set
     * throws UninitializedPropertyAccessException.
     */
    lateinit var direction: Direction
    /**
     * The CRITICAL default goes straight to the backing field without running this setter. Later
     * assignments rebuild the background, text color and arrow paint.
     */
    var colorStatus: ColorStatus = ColorStatus.CRITICAL
        set(colorStatus) {
            field = colorStatus
            val shadowView = createBubbleDrawable(direction, AttrUtil.resolveThemeData(context, com.avast.android.ui.R.attr.ᵔ), resources.getDimensionPixelSize(R.dimen.info_bubble_shadow_corner_radius).toFloat())
            val bubbleView = createBubbleDrawable(direction, AttrUtil.resolveThemeData(context, colorStatus.colorAttr), resources.getDimensionPixelSize(R.dimen.info_bubble_corner_radius).toFloat())
            // A LayerDrawable draws its layers in array order, so the shadow layer sits under the
            // bubble.
            binding.text.background = if(addBackground) LayerDrawable(arrayOf(shadowView, bubbleView)) else bubbleView
            binding.text.setTextColor(textColor)
            // Replaces the paint object rather than changing it, and onDraw uses it on the next
            // draw.
            paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = AttrUtil.resolveThemeData(context, colorStatus.colorAttr); style = Paint.Style.FILL }
        }
    private val textColor get() = AttrUtil.resolveThemeData(context, colorStatus.onColorAttr)
    var title: String
        get() = binding.text.text.toString()
        set(text) {
            binding.text.text = text
        }
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = AttrUtil.resolveThemeData(context, com.avast.android.ui.R.attr.ᵔ); style = Paint.Style.FILL }
    private lateinit var paint: Paint
    /**
     * Stays empty until the first onMeasure, so nothing is filled for the arrow before layout.
     */
    private var path = Path()

    private fun createBubbleDrawable(direction: Direction, @ColorInt color: Int, cornerRadius: Float): Drawable {
        // cornerRadii takes four x/y pairs in the order top-left, top-right, bottom-right,
        // bottom-left. With a radius of 8, LEFT gives the bottom-left corner (8, 0), and RIGHT
        // gives the bottom-right corner (8, 0).
        val rectangularCornerRadius = cornerRadius
        // The bottom corner on the arrow's side stays sharp
        val arrowCornerRadius = when (direction) {
            Direction.LEFT -> floatArrayOf(rectangularCornerRadius, rectangularCornerRadius, rectangularCornerRadius, rectangularCornerRadius, rectangularCornerRadius, rectangularCornerRadius, rectangularCornerRadius, 0F)
            Direction.RIGHT -> floatArrayOf(rectangularCornerRadius, rectangularCornerRadius, rectangularCornerRadius, rectangularCornerRadius, rectangularCornerRadius, 0F, rectangularCornerRadius, rectangularCornerRadius)
        }

        // Both gradient stops use the same color, so the fill is solid.
        return GradientDrawable(GradientDrawable.Orientation.TL_BR, intArrayOf(color, color)).apply {
            gradientType = GradientDrawable.RECTANGLE
            cornerRadii = arrowCornerRadius
        }
    }

    /**
     * Traces a downward triangle below startY. For example, startX 180, startY 90 and arrowSize 20
     * give the points (180,90), (200,90) and the apex (190,100).
     */
    private fun createTrianglePath(startX: Float, startY: Float, arrowSize: Float): Path {
        return Path().apply {
            moveTo(startX, startY)
            lineTo(startX + arrowSize, startY)
            lineTo(startX + arrowSize / 2, startY + arrowSize / 2)
            lineTo(startX, startY)
            close()
        }
    }

    private fun applyAttributes(a: TypedArray) {
        val respectRTL: Boolean = a.getBoolean(R.styleable.InfoBubbleView_respectRtl, true)
        val isRTL = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == LAYOUT_DIRECTION_RTL && respectRTL
        // The integer attribute is treated as an enum ordinal, so 0 means LEFT and 1 means RIGHT,
        // and RIGHT is the default.
        direction = Direction.values()[a.getInteger(R.styleable.InfoBubbleView_direction, Direction.RIGHT.ordinal)]
        if (isRTL) {
            // Mirrors the arrow only when the default locale is right-to-left and respectRtl is
            // true, which is its default.
            direction = if (direction == Direction.RIGHT) Direction.LEFT else Direction.RIGHT
        }
        // This runs the setter while addBackground still holds false. The drawables are rebuilt
        // below once the flag has been read.
        colorStatus = ColorStatus.values()[a.getInteger(R.styleable.InfoBubbleView_colorStatus, colorStatus.ordinal)]
        addBackground = a.getBoolean(R.styleable.InfoBubbleView_addBackground, false)
        // The TypedArray is passed in by init and recycled here, so it must not be read after this
        // line.
        a.recycle()

        val shadowView = createBubbleDrawable(direction, AttrUtil.resolveThemeData(context, com.avast.android.ui.R.attr.ᵔ), resources.getDimensionPixelSize(R.dimen.info_bubble_shadow_corner_radius).toFloat())
        val bubbleView = createBubbleDrawable(direction, bubbleColor, resources.getDimensionPixelSize(R.dimen.info_bubble_corner_radius).toFloat())
        binding.text.background = if(addBackground) LayerDrawable(arrayOf(shadowView, bubbleView)) else bubbleView
        binding.text.setTextColor(textColor)
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = bubbleColor; style = Paint.Style.FILL }
    }

    val bubbleColor get() = AttrUtil.resolveThemeData(context, colorStatus.colorAttr)

    init {
        applyAttributes(context.theme.obtainStyledAttributes(attrs, R.styleable.InfoBubbleView, 0, 0))
        // java.lang.String.format uses the default locale, so the initial zero is written in that
        // locale's digits.
        title = java.lang.String.format("%d", 0)
        // A LinearLayout skips onDraw by default, so without this call the arrow would never be
        // painted.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        // onDraw runs before the children are drawn, so the text view and its background paint
        // over any part of the arrow they overlap.
        super.onDraw(canvas)
        canvas.drawPath(path, backgroundPaint)
        // The same path is filled twice: first with backgroundPaint, then with the status color on
        // top.
        canvas.drawPath(path, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The path is rebuilt on every measure pass. LEFT puts it at x 0, and RIGHT puts it flush
        // with the right edge. For a 200×100 view with an arrow size of 20 and an offset of 10,
        // startX is 180 and startY is 90.
        path = createTrianglePath(
                startX = when (direction) {
                    Direction.LEFT -> 0F
                    else -> (measuredWidth - resources.getDimensionPixelSize(R.dimen.info_bubble_arrow_size)).toFloat()
                },
                startY = (measuredHeight - resources.getDimensionPixelSize(R.dimen.info_bubble_arrow_offset)).toFloat(),
                arrowSize = resources.getDimensionPixelSize(R.dimen.info_bubble_arrow_size).toFloat())
    }

    /**
     * The order of these values matters because the direction attribute is mapped by ordinal.
     */
    enum class Direction {
        LEFT,
        RIGHT
    }
}
