/*
 * Builds a view outline with only chosen edges rounded. The rounded rectangle passed to
 * setRoundRect is stretched past the view by the corner radius on each side that should stay
 * square, so those corners fall outside the view. Only the corners inside the view show as
 * rounded.
 */
package com.avast.android.cleaner.quickClean.screen.view

import android.content.res.Resources
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.avast.android.cleaner.ui.R

class QuickCleanOutlineProvider(resources: Resources, private val roundedSide: RoundedSide) : ViewOutlineProvider() {
    enum class RoundedSide {
        TOP,
        BOTTOM,
        ALL,
        NONE
    }

    private val cornerRadius = resources.getDimension(R.dimen.dimen6)

    override fun getOutline(view: View, outline: Outline?) {
        // Sides that should stay square are extended past the view bounds by the corner radius
        val bottom = when (roundedSide) {
            RoundedSide.BOTTOM, RoundedSide.ALL -> view.height
            RoundedSide.TOP, RoundedSide.NONE -> (view.height + cornerRadius).toInt()
        }
        val top = when (roundedSide) {
            RoundedSide.BOTTOM, RoundedSide.NONE -> (0 - cornerRadius).toInt()
            RoundedSide.TOP, RoundedSide.ALL -> 0
        }
        // For TOP with a 100px-tall view and a 12px radius, the rectangle spans 0..112, so only
        // the top corners are rounded; a null outline is left untouched.
        outline?.setRoundRect(0, top, view.width, bottom, cornerRadius)
    }
}
