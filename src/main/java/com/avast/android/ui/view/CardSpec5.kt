/*
 * Material card that shows a title, a description, a primary and a secondary button, and a leading
 * icon on the title, set from resources or from values. For the buttons, the resource overloads
 * resolve the string and delegate to the text overloads, so setting either button's text also
 * makes that button visible. Title and description are written directly and never change
 * visibility. The icon is the start compound drawable of the title text, and the shadow colour is
 * applied to this card.
 */
package com.avast.android.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.avast.android.ui.databinding.UiLayoutNawCardSpec5Binding
import com.google.android.material.card.MaterialCardView
import com.google.android.material.color.MaterialColors

class CardSpec5 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : MaterialCardView(context, attrs) {

    /**
     * Every setter goes through this binding; it must be assigned before use, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: UiLayoutNawCardSpec5Binding

    init {
        binding = UiLayoutNawCardSpec5Binding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setTitle(@StringRes title: Int) {
        binding.nawNotificationSpec5Title.text = resources.getString(title)
    }

    fun setDescription(@StringRes description: Int) {
        binding.nawNotificationSpec5Description.text = resources.getString(description)
    }

    fun setButtonText(@StringRes buttonText: Int) {
        // Delegating here, rather than writing the text directly, is what turns the primary button
        // visible.
        val text = resources.getString(buttonText)
        setButtonText(text)
    }

    fun setSecondaryButtonText(@StringRes secondaryText: Int) {
        val text = context.getString(secondaryText)
        setSecondaryButtonText(text)
    }

    fun setTitle(title: CharSequence) {
        binding.nawNotificationSpec5Title.text = title
    }

    fun setDescription(description: CharSequence) {
        binding.nawNotificationSpec5Description.text = description
    }

    fun setButtonText(buttonText: CharSequence) {
        binding.nawNotificationSpec5BtnPrimary.text = buttonText
        binding.nawNotificationSpec5BtnPrimary.visibility = View.VISIBLE
    }

    fun setSecondaryButtonText(secondaryText: CharSequence) {
        binding.nawNotificationSpec5BtnSecondary.text = secondaryText
        binding.nawNotificationSpec5BtnSecondary.visibility = View.VISIBLE
    }

    /**
     * A null id clears the start drawable. A non-null id is loaded through ContextCompat and sized
     * to its intrinsic bounds. The top, end and bottom drawables are always cleared.
     */
    fun setIcon(@DrawableRes icon: Int?) {
        binding.nawNotificationSpec5Title.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (icon != null) ContextCompat.getDrawable(context, icon) else null,
            null, null, null)
    }

    fun setIcon(drawable: Drawable?) {
        binding.nawNotificationSpec5Title.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
    }

    fun setButtonListener(listener: View.OnClickListener) {
        binding.nawNotificationSpec5BtnPrimary.setOnClickListener(listener)
    }

    fun setSecondaryButtonListener(listener: View.OnClickListener) {
        binding.nawNotificationSpec5BtnSecondary.setOnClickListener(listener)
    }

    fun setShadowColor(@AttrRes shadowColor: Int) {
        // An unresolved attribute gives 0, a transparent shadow. The colour is set on this card
        // itself, whether or not it has a parent.
        val am = MaterialColors.getColor(this, shadowColor, 0)
        outlineAmbientShadowColor = am
        outlineSpotShadowColor = am
    }
}
