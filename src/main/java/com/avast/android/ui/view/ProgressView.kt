/*
 * Shows a Material card whose child layout, inflated through a view binding, holds a progress
 * indicator and two text views. Text, subtext and subtext appearance come from XML attributes in
 * the init block, or from the public setters later on.
 */
package com.avast.android.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import com.avast.android.ui.R
import com.avast.android.ui.databinding.UiProgressViewBinding
import com.google.android.material.card.MaterialCardView

/**
 * A card with a progress indicator, a text and an optional subtext
 */
class ProgressView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.progressViewStyle
) : MaterialCardView(context, attrs, defStyle) {

    /**
     * Declared before init because property initializers and init blocks run in source order, and
     * init already writes through the binding. Passing true to inflate attaches the inflated
     * layout to the card as its child.
     */
    val binding: UiProgressViewBinding =
        UiProgressViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Resolved against defStyle, so a theme's progressViewStyle supplies any values that the
        // XML leaves out.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ProgressView, defStyle, 0)
        attributes.getText(R.styleable.ProgressView_text)?.also { setText(it) }
        attributes.getText(R.styleable.ProgressView_subtext)?.also { setSubtext(it) }
        // A resource id of zero means no style was given, so the subtext keeps its current
        // appearance.
        attributes.getResourceId(R.styleable.ProgressView_subtextStyle, 0)
            .takeIf { it != 0 }
            ?.also { setSubtextStyle(it) }
        // The TypedArray must be recycled once all values have been read.
        attributes.recycle()
    }

    /**
     * Color of progress indicator
     */
    private fun setProgressColor(@ColorInt color: Int) {
        // Only the indeterminate tint is set, so the color shows while the indicator runs in
        // indeterminate mode.
        binding.progressIndicator.setIndeterminateTintList(ColorStateList.valueOf(color))
    }

    /**
     * Color of progress indicator, given as a color string
     */
    fun setProgressColor(color: CharSequence) =
        this.setProgressColor(Color.parseColor(color.toString()))

    /**
     * Sets the subtext and makes it visible
     */
    fun setSubtext(text: CharSequence) {
        // The subtext goes into titleText, which is made visible first so that a hidden view
        // appears.
        binding.titleText.visibility = View.VISIBLE
        binding.titleText.text = text
    }

    /**
     * Sets the subtext from a string resource and makes it visible
     */
    fun setSubtext(@StringRes subtext: Int) {
        binding.titleText.visibility = View.VISIBLE
        binding.titleText.text = resources.getString(subtext)
    }

    /**
     * Sets the text
     */
    fun setText(text: CharSequence) {
        // The text goes into subtitleText, and that view's visibility is left unchanged.
        binding.subtitleText.text = text
    }

    /**
     * Sets the text from a string resource
     */
    fun setText(@StringRes text: Int) {
        binding.subtitleText.text = resources.getString(text)
    }

    /**
     * Set text appearance of the subtext
     */
    fun setSubtextStyle(textAppearance: Int) {
        binding.titleText.setTextAppearance(textAppearance)
    }
}
