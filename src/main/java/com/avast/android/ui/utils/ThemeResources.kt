/*
 * Theme look-ups on a Context: the resource id a theme attribute points at (0 when unset), and a
 * colour attribute with a fallback colour when the theme does not set it.
 */
package com.avast.android.ui.utils

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

fun Context.resolveResourceId(@AttrRes attr: Int): Int {
    val value = TypedValue()
    return if (theme.resolveAttribute(attr, value, true)) value.resourceId else 0
}

@ColorInt
fun Context.resolveThemeColor(@AttrRes attr: Int, @ColorInt defaultColor: Int): Int {
    val value = TypedValue()
    return if (theme.resolveAttribute(attr, value, true)) value.data else defaultColor
}
