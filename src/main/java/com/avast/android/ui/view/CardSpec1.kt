/*
 * Material card whose setters write directly into child views found by id: an icon, a subtitle
 * with an optional icon, a progress bar, a row of images and a new tag. Every call does a fresh
 * findViewById, so the expected children must exist in the card's hierarchy, or a
 * NullPointerException follows. Icon setters that take a Drawable set the image, while those that
 * take a resource id set the background, so both can stack on the same ImageView. The subtitle
 * icon setters reveal a GONE icon on first use.
 */
package com.avast.android.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.avast.android.ui.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.color.MaterialColors

class CardSpec1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialCardView(context, attrs) {

    fun setIcon(icon: Drawable) {
        findViewById<ImageView>(R.id.card_spec1_icon).setImageDrawable(icon)
    }

    fun setSubtitle(subtitle: CharSequence) {
        findViewById<TextView>(R.id.card_spec1_subtitle).text = subtitle
    }

    fun setSubtitle(subtitle: Int) {
        findViewById<TextView>(R.id.card_spec1_subtitle).text = resources.getString(subtitle)
    }

    fun setSubtitleColor(subtitleColor: Int) {
        findViewById<TextView>(R.id.card_spec1_subtitle).setTextColor(MaterialColors.getColor(this, subtitleColor, 0))
    }

    fun setSubtitleIcon(subtitleIcon: Drawable) {
        findViewById<ImageView>(R.id.card_spec1_subtitle_icon).run {
            if (visibility == View.GONE) {
                visibility = View.VISIBLE
            }

            setImageDrawable(subtitleIcon)
        }
    }

    fun setSubtitleTypeFace(subtitleTypeFace: Typeface) {
        findViewById<TextView>(R.id.card_spec1_subtitle).typeface = subtitleTypeFace
    }

    fun setProgress(progress: Int) {
        findViewById<ProgressBar>(R.id.card_spec1_progress).progress = progress
    }

    fun setProgressColor(@ColorInt progressColor: Int) {
        progressColor.also { color ->
            findViewById<ProgressBar>(R.id.card_spec1_progress).run {
                // The resolved color is wrapped in a single-state ColorStateList, so the tint is
                // the same in every progress state.
                progressTintList = MaterialColors.getColor(this, color).run(ColorStateList::valueOf)
            }
        }
    }

    // region image list methods

    fun setImageList(drawables: List<Drawable>) {
        // Existing children are removed first, so a repeated call replaces the images instead of
        // appending them; an empty list leaves the row empty.
        findViewById<LinearLayout>(R.id.card_spec1_image_list).apply {
            removeAllViews()

            // Both sizes are read once per call; each image then gets a square width-by-width box
            // with endMargin after it on the end side.
            val width = this@CardSpec1.resources.getDimensionPixelOffset(R.dimen.card_spec1_image_list_item_size)
            val endMargin = this@CardSpec1.resources.getDimensionPixelOffset(R.dimen.card_spec1_image_list_item_margin)

            for (drawable in drawables) {
                addView(ImageView(this@CardSpec1.context).apply {
                    layoutParams = LinearLayout.LayoutParams(width, width).apply {
                        marginEnd = endMargin
                    }

                    setImageDrawable(drawable)
                })
            }
        }
    }

    // endregion

    fun setIcon(@DrawableRes iconResId: Int) {
        // This sets the background, not the image, so a drawable from setIcon(Drawable) stays
        // drawn on top of it.
        findViewById<ImageView>(R.id.card_spec1_icon).setBackgroundResource(iconResId)
    }

    fun setNewTagImage(@DrawableRes newDrawableResId: Int) {
        findViewById<ImageView>(R.id.card_spec1_new_tag).also { view ->
            if (newDrawableResId == Resources.ID_NULL) {
                view.visibility = View.GONE
            } else {
                view.visibility = View.VISIBLE
                view.setImageDrawable(ContextCompat.getDrawable(context, newDrawableResId))
            }
        }
    }

    fun setShadowColor(@ColorInt shadowColor: Int) {
        shadowColor.also { color ->
            0.let { defaultColor ->
                MaterialColors.getColor(this, color, defaultColor).also { resolvedColor ->
                    outlineAmbientShadowColor = resolvedColor
                    outlineSpotShadowColor = resolvedColor
                }
            }
        }
    }

    fun setSubtitleIcon(@DrawableRes subtitleIcon: Int) {
        findViewById<ImageView>(R.id.card_spec1_subtitle_icon).run {
            if (visibility == View.GONE) {
                visibility = View.VISIBLE
            }

            // As with setIcon(Int), the resource becomes the background, and any drawable from
            // setSubtitleIcon(Drawable) remains the foreground image.
            setBackgroundResource(subtitleIcon)
        }
    }
}
