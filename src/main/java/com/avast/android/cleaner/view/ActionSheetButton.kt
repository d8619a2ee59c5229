/*
 * Compound vertical button that shows a label over an icon, configured from the
 * ActionSheetButtonView styled attributes when inflated. The init block reads text, text color,
 * icon and icon color, then hands the icon pair to setIcon. Callers can also call setIcon later to
 * change the icon.
 */
package com.avast.android.cleaner.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.avast.android.cleaner.R
import com.avast.android.cleaner.databinding.ViewActionSheetButtonBinding
import com.avast.android.cleaner.ktextensions.getColorOrResource
import com.avast.android.cleaner.ui.ktextensions.deepCopy

class ActionSheetButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding = ViewActionSheetButtonBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ActionSheetButtonView, 0, 0)
        binding.labelView.text = typedArray.getString(R.styleable.ActionSheetButtonView_text)
        // A value of 0 means no color was given, so the label keeps the color from its layout.
        typedArray.getColorOrResource(context, R.styleable.ActionSheetButtonView_textColor).takeIf { it != 0 }?.let {
            setTextColor(it)
        }
        setIcon(
            iconResId = typedArray.getResourceId(R.styleable.ActionSheetButtonView_icon, 0),
            colorId = typedArray.getColorOrResource(context, R.styleable.ActionSheetButtonView_iconColor)
        )
        typedArray.recycle()
    }

    fun setTextColor(@ColorInt colorRes: Int) = binding.labelView.setTextColor(colorRes)

    /**
     * A colorId of 0 sets the icon resource untinted. Any other value is applied as a tint to the
     * drawable returned by deepCopy, not to the one from getDrawable. If the drawable can't be
     * loaded, the current icon is kept.
     */
    fun setIcon(iconResId: Int, colorId: Int) {
        if (colorId != 0) {
            val drawable = ContextCompat.getDrawable(context, iconResId)
                ?.deepCopy()
                ?.apply { setTint(colorId) }
            if (drawable != null) {
                binding.iconView.setImageDrawable(drawable)
            }
        } else {
            binding.iconView.setImageResource(iconResId)
        }
    }
}
