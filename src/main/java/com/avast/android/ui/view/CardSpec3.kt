/*
 * Card layout whose setters fill a title, a description, a primary button and an optional
 * secondary button from string resources or text. It also wires the button click listeners, tints
 * the shadows of the start and triangle views from a theme attribute, and sets whether the
 * triangle shows. The resource overloads resolve the string first and then write the same fields
 * as the text overloads. Every setter reads binding, so binding must be assigned before any of
 * them is called.
 */
package com.avast.android.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.avast.android.ui.databinding.UiLayoutNawCardSpec3Binding
import com.google.android.material.color.MaterialColors

class CardSpec3 protected constructor(context: Context) : ConstraintLayout(context) {

    /**
     * Holds every child view touched by the setters; because it is lateinit, reading it before
     * assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: UiLayoutNawCardSpec3Binding

    init {
        binding = UiLayoutNawCardSpec3Binding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setTitle(@StringRes title: Int) {
        binding.nawNotificationSpec3Title.text = resources.getString(title)
    }

    fun setDesc(@StringRes desc: Int) {
        binding.nawNotificationSpec3Description.text = resources.getString(desc)
    }

    fun setButtonText(@StringRes btnText: Int) {
        binding.nawNotificationSpec3Btn.text = resources.getString(btnText)
    }

    /**
     * Delegates to the text overload, so a resource id also reveals the secondary button and
     * resizes the primary one.
     */
    fun setSecondryButtonText(secondryTxt: Int) {
        setSecondryButtonText(context.getString(secondryTxt))
    }

    fun setTitle(title: CharSequence) {
        binding.nawNotificationSpec3Title.text = title
    }

    fun setDesc(desc: CharSequence) {
        binding.nawNotificationSpec3Description.text = desc
    }

    fun setButtonText(btnText: CharSequence) {
        binding.nawNotificationSpec3Btn.text = btnText
    }

    /**
     * Showing the second button also changes the primary button's existing layout params in place
     * to wrap content on both axes, so the two buttons can sit side by side.
     */
    fun setSecondryButtonText(secondryTxt: CharSequence) {
        binding.nawNotificationSecondryBtn.text = secondryTxt
        binding.nawNotificationSecondryBtn.visibility = View.VISIBLE
        binding.nawNotificationSpec3Btn.layoutParams.run {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    fun setButtonListener(listener: View.OnClickListener) {
        binding.nawNotificationSpec3Btn.setOnClickListener(listener)
    }

    fun setSecondryButtonListener(listener: View.OnClickListener) {
        binding.nawNotificationSecondryBtn.setOnClickListener(listener)
    }

    fun setShadowColor(@AttrRes shadowColor: Int) {
        // A theme attribute that does not resolve falls back to 0, which is a fully transparent
        // shadow.
        val am = MaterialColors.getColor(this, shadowColor, 0)
        binding.nawNotificationSpec3Start.outlineAmbientShadowColor = am
        binding.nawNotificationSpec3Start.outlineSpotShadowColor = am
        binding.nawNotificationSpec3Triangle.outlineAmbientShadowColor = am
        binding.nawNotificationSpec3Triangle.outlineSpotShadowColor = am
    }

    fun setTriangleVisibility(triangleVisibility: Int) {
        // Values other than VISIBLE and INVISIBLE map to GONE; for example, 5 removes the triangle
        // and the space it takes up.
        val visibility = when (triangleVisibility) {
            View.VISIBLE -> View.VISIBLE
            View.INVISIBLE -> View.INVISIBLE
            else -> View.GONE
        }
        binding.nawNotificationSpec3Triangle.visibility = visibility
    }
}
