/*
 * Resolves a theme attribute that points at a drawable to that drawable's resource id, or 0 when
 * the theme does not set it.
 */
package com.avast.android.ui.utils

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes

object DrawableUtils {
    @JvmStatic
    @DrawableRes
    fun getDrawable(context: Context, @AttrRes attr: Int): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(attr, value, true)) value.resourceId else 0
    }
}
