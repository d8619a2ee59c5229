/*
 * Shows a detail row with an icon, a title and a value line, all reached through a view binding.
 * The binding is created only in onFinishInflate, so every setter requires the row to have been
 * inflated from XML first. highlight recolors the value text and sets a flag that isHighlighted
 * reports.
 */
package com.avast.android.cleaner.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.avast.android.cleaner.databinding.ItemDetailRowBinding
import com.avast.android.cleaner.util.AttrUtil
import com.avast.android.ui.R

class ItemDetailRow @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Calling any setter before onFinishInflate, or on an instance built in code, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ItemDetailRowBinding

    private var highlighted = false

    fun setTitle(titleString: String) {
        binding.titleText.text = titleString
    }

    fun setTitle(@StringRes titleRes: Int) {
        binding.titleText.setText(titleRes)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // bind looks up the child views that XML inflation has already added to this layout.
        binding = ItemDetailRowBinding.bind(this)
    }

    fun setIconDrawable(@DrawableRes drawableRes: Int) {
        binding.icon.setImageDrawable(AppCompatResources.getDrawable(context, drawableRes))
    }

    fun setIconVisibility(visibility: Int) {
        binding.icon.visibility = visibility
    }

    fun setValue(valueString: String) {
        binding.subtitleText.text = valueString
    }

    fun isHighlighted() = highlighted

    /**
     * No method clears the flag or restores the text color, so a highlighted row stays
     * highlighted.
     */
    fun highlight() {
        highlighted = true
        binding.subtitleText.setTextColor(AttrUtil.resolveThemeData(context, R.attr.colorHighlight))
    }

}
