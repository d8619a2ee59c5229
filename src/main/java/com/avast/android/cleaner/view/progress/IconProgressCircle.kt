/*
 * Extends BaseProgressCircle with a tinted icon drawn centered on top of the rings. The icon and
 * its scale come from the ProgressCircle styleable or from the setters. setIconDrawable records
 * the icon's size and tints it, and updateIconBounds, run from onSizeChanged, setIconScale and
 * setIconDrawable, fits it into the view.
 */
package com.avast.android.cleaner.view.progress

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import com.avast.android.cleaner.util.AttrUtil
import com.avast.android.ui.R

class IconProgressCircle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseProgressCircle(context, attrs, defStyleAttr) {
    private var iconDrawable: Drawable? = null
    private var iconWidth: Int = 0
    private var iconHeight: Int = 0
    private var iconScale = 1f
    private var iconTint = 0

    init {
        // Resolved before the attributes are read, because setIconDrawableResource below applies
        // this tint.
        iconTint = AttrUtil.resolveThemeData(context, R.attr.iconTintColor);

        @SuppressLint("CustomViewStyleable")
        val a = context.theme.obtainStyledAttributes(
            attrs,
            com.avast.android.cleaner.ui.R.styleable.ProgressCircle, defStyleAttr, 0
        )

        val iconDrawableRes = a.getResourceId(com.avast.android.cleaner.ui.R.styleable.ProgressCircle_iconDrawable, -1)
        if (iconDrawableRes != -1) {
            setIconDrawableResource(iconDrawableRes)
        }

        // Read after the icon is set, but the bounds are only computed later in onSizeChanged,
        // which uses this value.
        iconScale = a.getFloat(com.avast.android.cleaner.ui.R.styleable.ProgressCircle_iconScale, iconScale)
        a.recycle()
    }

    /**
     * Icons are shrunk, never enlarged, to fit 75% of the view's shorter side. Example: a 200 x
     * 200 view with a 240 x 120 icon at scale 1 gives target 150 and factor min(0.625, 1.25) =
     * 0.625, so the icon becomes 150 x 75 with bounds (25, 63, 175, 137). A zero width or height,
     * as before layout, leaves the bounds unchanged.
     */
    private fun updateIconBounds(width: Int, height: Int) {
        if (width > 0 && height > 0) {
            val base = Math.min(width, height).toFloat()
            var scale = 1f
            val actualWidth = (iconWidth * iconScale).toInt()
            val actualHeight = (iconHeight * iconScale).toInt()
            val targetSize = (base * .75f).toInt()
            if (actualWidth > targetSize || actualHeight > targetSize) {
                scale = Math.min(
                    targetSize / actualWidth.toFloat(),
                    targetSize / actualHeight.toFloat()
                )
            }
            val iconHalfWidth = (actualWidth * scale / 2f).toInt()
            val iconHalfHeight = (actualHeight * scale / 2f).toInt()
            iconDrawable!!.setBounds(
                width / 2 - iconHalfWidth,
                height / 2 - iconHalfHeight,
                width / 2 + iconHalfWidth,
                height / 2 + iconHalfHeight
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Drawn after the rings so the icon sits on top.
        iconDrawable?.draw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (iconDrawable != null) {
            updateIconBounds(w, h)
        }
    }

    fun setIconDrawable(iconDrawable: Drawable?) {
        if (iconDrawable != null) {
            val bounds = iconDrawable.bounds

            // Existing bounds take priority over the intrinsic size as the icon's base size.
            if (bounds.width() > 0 && bounds.height() > 0) {
                iconWidth = bounds.width()
                iconHeight = bounds.height()
            } else {
                iconWidth = iconDrawable.intrinsicWidth
                iconHeight = iconDrawable.intrinsicHeight
            }

            // The tint goes on the wrapped drawable, which is the one stored and drawn.
            this.iconDrawable = DrawableCompat.wrap(iconDrawable)?.apply {
                DrawableCompat.setTint(
                    this,
                    iconTint
                )
            }
            updateIconBounds(width, height)
        } else {
            this.iconDrawable = null
        }

        invalidate()
    }

    fun setIconDrawableResource(@DrawableRes iconRes: Int) {
        setIconDrawable(AppCompatResources.getDrawable(context, iconRes))
    }

    fun setIconScale(scale: Float) {
        this.iconScale = scale

        // Without an icon there is nothing to resize; the new scale applies the next time
        // updateIconBounds runs with an icon set.
        if (iconDrawable != null) {
            updateIconBounds(width, height)
            invalidate()
        }
    }

    companion object
}
