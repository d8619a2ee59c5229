/*
 * Draws a badge made of a text label over a tinted icon. Each property setter pushes its value to
 * the inflated views, stores it and then invalidates. The init block applies the iconColor
 * attribute from XML.
 */
package com.avast.android.cleaner.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.avast.android.cleaner.R
import com.avast.android.cleaner.databinding.ViewBadgeWithIconBinding

class BadgeWithIconView @JvmOverloads constructor(context: Context,
                                                  attrs: AttributeSet? = null,
                                                  defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    private val binding: ViewBadgeWithIconBinding = ViewBadgeWithIconBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Kotlin initializers do not run the setters, so these defaults reach the views only when a
     * property is assigned. The one exception is the icon's color filter, which init sets from
     * XML.
     */
    var badgeContent: String = ""
        set(value) {
            binding.badgeText.text = value
            field = value
            invalidate()
        }

    @DrawableRes
    var iconRes: Int = R.drawable.ic_badge_default
        set(value) {
            binding.badgeIcon.setImageResource(value)
            field = value
            invalidate()
        }

    @ColorInt
    var badgeColor = ContextCompat.getColor(context, com.avast.android.ui.R.color.badge_default)
        set(@ColorInt value) {
            binding.badgeIcon.backgroundTintList = ColorStateList.valueOf(value)
            field = value
            invalidate()
        }

    @ColorInt
    var iconColor = ContextCompat.getColor(context, com.avast.android.ui.R.color.badge_icon_default)
        set(value) {
            binding.badgeIcon.setColorFilter(value)
            field = value
            invalidate()
        }

    /**
     * Redraws this view whenever the pressed state is passed down to its children.
     */
    override fun dispatchSetPressed(pressed: Boolean) {
        super.dispatchSetPressed(pressed)
        invalidate()
    }

    init {
        // A missing iconColor attribute falls back to the resource default. The value is assigned
        // through the iconColor setter, so the field and the icon filter agree. The typed
        // array is recycled right after it is read.
        context.obtainStyledAttributes(attrs, R.styleable.BadgeWithIconView, defStyle, 0)
            .apply {
                iconColor = getColor(R.styleable.BadgeWithIconView_iconColor, iconColor)
                recycle()
            }
    }
}
