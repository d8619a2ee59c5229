/*
 * Shows one SmileyInfo rating, chosen by ordinal from an XML attribute, as an icon that can be
 * marked selected. setSmileySelected always disables the view. It then either animates a checkmark
 * in and runs a callback when the animation ends, or switches straight to the disabled icon
 * without calling back.
 */
package com.avast.android.cleaner.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.avast.android.cleaner.R
import com.avast.android.cleaner.databinding.ViewSmileyBinding
import com.avast.android.cleaner.ktextensions.setAlphaFraction

/**
 * A selectable button showing a smiley face.
 */
class SmileyView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = ViewSmileyBinding.inflate(LayoutInflater.from(context), this)

    val smileyInfo: SmileyInfo

    init {
        // Load attributes
        val attributes = context.theme.obtainStyledAttributes(
                attrs, R.styleable.SmileyView, 0, 0
        )

        // The integer attribute is used as an ordinal: 0 or an absent attribute gives
        // NOT_INTERESTED, 4 gives VERY_INTERESTED, and values outside 0 to 4 throw an index
        // exception.
        smileyInfo = SmileyInfo.values()[attributes.getInteger(R.styleable.SmileyView_smiley_value, SmileyInfo.NOT_INTERESTED.ordinal)]
        attributes.recycle()

        with(binding) {
            secondImage.setImageResource(smileyInfo.icon)
        }
    }

    fun setContentDescription(@StringRes descriptionResId: Int) {
        // The rating's label is a format string that takes the resolved description string as its
        // argument.
        setContentDescription(resources.getString(smileyInfo.contentLabelRes, resources.getString(descriptionResId)))
    }

    fun setSmileySelected(animate: Boolean, onAnimationFinished: (() -> Unit)?) {
        with(binding) {
            val animatedImage = binding.checkmark

            // Set before either branch, so a selected smiley always ends up disabled.
            isEnabled = false

            if (animate) {
                animatedImage.isVisible = true
                val animationOffset = context.resources.getDimensionPixelSize(R.dimen.smiley_checkmark_offset).toFloat()
                animatedImage.run {
                    // The checkmark starts scaled to zero and shifted down by the offset; the
                    // animation moves it up by the same amount, ending at its laid-out position.
                    scaleX = 0f
                    scaleY = 0f
                    translationY = animationOffset
                    // Inside run this resolves to the checkmark's View.animate rather than the
                    // Boolean parameter; the callback fires from the listener when this animation
                    // ends.
                    animate()
                            .translationYBy(-animationOffset)
                            .alpha(1f)
                            .setAlphaFraction(1f)
                            .setDuration(200)
                            .setStartDelay(200)
                            .setListener(SmileySelectedAnimationListener(onAnimationFinished))
                }
            } else {
                // No callback runs in this branch; only the icon changes to its disabled version.
                binding.secondImage.setImageResource(smileyInfo.disabledIcon)
            }
        }
    }
}
