/*
 * Reads the heights of the action bar (the theme's actionBarSize) and of the status bar,
 * in pixels.
 */
package com.avast.android.cleaner.util

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue

object ToolbarUtil {

    fun getToolbarHeight(context: Context): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            TypedValue.complexToDimensionPixelSize(value.data, context.resources.displayMetrics)
        } else {
            0
        }
    }

    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
