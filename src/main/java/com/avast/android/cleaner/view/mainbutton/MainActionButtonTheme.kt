/*
 * Builds a circular ripple background from one color, once, when the object is constructed, and
 * exposes it as background for the button to apply.
 */
package com.avast.android.cleaner.view.mainbutton

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
open class MainActionButtonTheme(
    private val color: Int
) {
    val background: Drawable = createBackground(color)

    private fun createBackground(color: Int): Drawable {
        // create circle drawable for ripple effect - start background
        val circleDrawable = ShapeDrawable(OvalShape())
        // The oval filled with the theme color is the ripple's content layer, so it is what shows
        // while the ripple is idle.
        circleDrawable.getPaint().setColor(color)

        // ripple color source: black with alpha 30
        val rippleDrawable = ShapeDrawable(OvalShape())
        rippleDrawable.getPaint().setColor(Color.BLACK)
        // Only this paint's color is used: the ColorStateList gets black at alpha 30 of 255, about
        // 12% opacity. The shape itself is never drawn.
        rippleDrawable.getPaint().setAlpha(30)

        // ripple over the circle, without a mask
        return RippleDrawable(ColorStateList.valueOf(rippleDrawable.getPaint().getColor()), circleDrawable, null)
    }

    companion object
}
