/*
 * Provides one View extension that resolves a theme attribute and applies it as the view's
 * background.
 */
package com.avast.android.campaigns.fragment.base.ui.extensions

import android.app.Activity
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

/**
 * Sets the view background from the activity theme's colorBackground attribute,
 * either as a plain color or as a drawable resource.
 */
@Suppress("MagicNumber")
public fun View.setThemeBackground(activity: Activity) {
    val background = TypedValue()
    // Passing true follows references, so an attribute pointing at a color resource resolves to an
    // inline color whose type falls in the color range.
    activity.theme.resolveAttribute(android.R.attr.colorBackground, background, true)

    if (background.type >= TypedValue.TYPE_FIRST_COLOR_INT && background.type <= TypedValue.TYPE_LAST_COLOR_INT) {
        this.setBackgroundColor(background.data)
    } else {
        // Any other type is treated as a drawable resource and loaded through its resolved
        // resourceId.
        ViewCompat.setBackground(this, ContextCompat.getDrawable(activity, background.resourceId))
    }
}
