/*
 * Provides a tile view whose setters push texts, icons, styles, colors, sizes and typefaces into
 * the views of a generated view binding. Every setter reads the lateinit binding, so any call made
 * before it is assigned throws UninitializedPropertyAccessException. Optional parts are shown when
 * given content and set GONE when given null, empty text or resource id 0. These parts are the
 * title icon, subtitle, action text and action icon. The main icon is only ever made visible,
 * never hidden.
 */
package com.avast.android.ui.view

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.avast.android.ui.databinding.UiLayoutNawTileSpec1Binding
import com.google.android.material.color.MaterialColors

/**
 * A tile with an icon, a title with an optional title icon, a subtitle, an action text and an action icon.
 * Texts, styles, colors, sizes and typefaces can be changed at run time.
 */
public class TileSpec1 : ConstraintLayout {

    private lateinit var binding: UiLayoutNawTileSpec1Binding

    init {
        binding = UiLayoutNawTileSpec1Binding.inflate(LayoutInflater.from(context), this, true)
    }

    public fun setTitle(@StringRes resId: Int) {
        binding.title.text = resources.getString(resId)
    }

    public fun setTitle(text: CharSequence) {
        binding.title.text = text
    }

    public fun setTitleIcon(drawable: Drawable?) {
        if (drawable != null) {
            binding.titleIcon.visibility = VISIBLE
            binding.titleIcon.setImageDrawable(drawable)
        } else {
            binding.titleIcon.visibility = GONE
        }
    }

    public fun setTitleStyle(@StyleRes id: Int) {
        binding.title.setTextAppearance(id)
    }

    public fun setTitleColor(@AttrRes id: Int) {
        // MaterialColors resolves the theme attribute against the title view's context, so id must
        // be an attribute reference, not a color value or color resource.
        binding.title.setTextColor(MaterialColors.getColor(binding.title, id))
    }

    public fun setActionText(text: CharSequence?) {
        // Null and empty text both hide the action text, and the previous text stays set while it
        // is hidden.
        if (text.isNullOrEmpty()) {
            binding.actionText.visibility = GONE
        } else {
            binding.actionText.visibility = VISIBLE
            binding.actionText.text = text
        }
    }

    public fun setActionTextStyle(@StyleRes id: Int) {
        binding.actionText.setTextAppearance(id)
    }

    public fun setActionTextColor(@AttrRes id: Int) {
        binding.actionText.setTextColor(MaterialColors.getColor(binding.actionText, id))
    }

    public fun setTitleTextSizeInSP(textSizeInSP: Int) {
        // TextView.textSize is in scaled pixels, so 14 becomes 14sp.
        binding.title.textSize = textSizeInSP.toFloat()
    }

    public fun setActionTextSizeInSP(textSizeInSP: Int) {
        binding.actionText.textSize = textSizeInSP.toFloat()
    }

    public fun setActionTextTypeFace(typeface: Typeface) {
        binding.actionText.typeface = typeface
    }

    public fun setSubtitle(@StringRes subtitleText: Int) {
        // Resource id 0 hides the subtitle instead of being looked up. getText keeps any styling
        // spans in the string resource.
        if (subtitleText.toInt() == 0) {
            binding.subtitle.visibility = GONE
        } else {
            binding.subtitle.visibility = VISIBLE
            binding.subtitle.text = resources.getText(subtitleText)
        }
    }

    public fun setSubtitleColor(@AttrRes id: Int) {
        binding.subtitle.setTextColor(MaterialColors.getColor(binding.subtitle, id))
    }

    public fun setSubtitleStyle(@StyleRes id: Int) {
        binding.subtitle.setTextAppearance(id)
    }

    public fun setSubtitleTextSizeInSP(textSizeInSP: Int) {
        binding.subtitle.textSize = textSizeInSP.toFloat()
    }

    public fun setSubtitleTypeFace(typeface: Typeface) {
        binding.subtitle.typeface = typeface
    }

    protected constructor(context: Context) : super(context)

    public fun setIcon(@DrawableRes id: Int) {
        // This overload sets the icon's background, while the Drawable overload below sets its
        // image. The two overloads therefore fill different layers of the same view.
        binding.icon.setBackgroundResource(id)
        showIcon()
    }

    public fun setIcon(icon: Drawable) {
        binding.icon.setImageDrawable(icon)
        showIcon()
    }

    public fun showIcon() {
        binding.icon.visibility = View.VISIBLE
    }

    public fun setActionIcon(drawable: Drawable?) {
        if (drawable == null) {
            binding.actionIcon.visibility = View.GONE
        } else {
            binding.actionIcon.visibility = View.VISIBLE
            binding.actionIcon.setImageDrawable(drawable)
        }
    }

    public fun setSubtitle(subtitleText: CharSequence?) {
        // Null and empty text both hide the subtitle, matching the resource overload's handling of
        // id 0.
        if (subtitleText.isNullOrEmpty()) {
            binding.subtitle.visibility = GONE
        } else {
            binding.subtitle.visibility = VISIBLE
            binding.subtitle.text = subtitleText
        }
    }

    public fun setActionButtonClickListener(listener: OnClickListener?) {
        // The listener is attached to the action icon only, and passing null removes it.
        binding.actionIcon.setOnClickListener(listener)
    }

    public fun setActionIconContentDescription(resId: Int) {
        binding.actionIcon.contentDescription = resources.getString(resId)
    }

    public fun setActionIconContentDescription(label: String) {
        binding.actionIcon.contentDescription = label
    }

    public fun setActionIcon(@DrawableRes resId: Int) {
        if (resId == 0) {
            binding.actionIcon.visibility = GONE
        } else {
            binding.actionIcon.visibility = VISIBLE
            // Like setIcon(Int), this sets the background, whereas setActionIcon(Drawable) sets
            // the image drawable.
            binding.actionIcon.setBackgroundResource(resId)
        }
    }
}
