/*
 * Shows a close or up icon whose type is chosen by an XML attribute when the view is inflated;
 * nothing changes it afterwards. The init block inflates the binding, maps the integer attribute
 * to a ButtonType, tints the icon and sets this view's content description from the chosen type.
 */
package com.avast.android.cleaner.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred

import com.avast.android.cleaner.ui.R
import com.avast.android.cleaner.ui.databinding.ViewButtonTopNavigationBinding
import com.avast.android.cleaner.util.AttrUtil

@StabilityInferred(parameters = 0)
class TopNavigationButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Each type pairs an icon with its content-description string. Declaration order matters
     * because the XML attribute is read as an index into values().
     */
    enum class ButtonType(
        @DrawableRes val iconResId: Int,
        @StringRes val contentDescription: Int
    ) {
        CLOSE(
            iconResId = com.avast.android.ui.R.drawable.closeIcon,
            contentDescription = com.avast.android.cleaner.translations.R.string.closeContentDescription
        ),
        UP(
            iconResId = com.avast.android.ui.R.drawable.upIcon,
            contentDescription = com.avast.android.cleaner.translations.R.string.upContentDescription
        )
    }

    init {
        val binding = ViewButtonTopNavigationBinding.inflate(LayoutInflater.from(context), this, true)
        context.theme.obtainStyledAttributes(attrs, R.styleable.TopNavigationButton, 0, 0).apply {
            // The attribute value is used directly as an array index and defaults to CLOSE's
            // ordinal when absent. For example, 1 selects UP, while a value outside 0..1 throws an
            // index exception.
            val type = ButtonType.values()[getInteger(
                R.styleable.TopNavigationButton_buttonType,
                ButtonType.CLOSE.ordinal
            )]
            // When iconTint is not set, the color falls back to a theme attribute resolved from
            // the context.
            val iconTint = getColor(
                R.styleable.TopNavigationButton_iconTint,
                AttrUtil.resolveThemeData(context, com.avast.android.ui.R.attr.ι)
            )

            binding.imageView.apply {
                setImageResource(type.iconResId)
                imageTintList = ColorStateList.valueOf(iconTint)
            }

            // Inside apply, this refers to the TypedArray, so the qualified receiver is needed to
            // reach the button's resources; the description is set on the button itself, not on
            // the image.
            contentDescription = this@TopNavigationButton.resources.getString(type.contentDescription)

            recycle()
        }
    }
}
