/*
 * Reads a dimension theme attribute and returns it in dp, so Compose can wrap it in Dp; an unset
 * attribute gives 0.
 */
package com.avast.android.ui.utils

import android.content.Context
import androidx.annotation.AttrRes

object DimensionUtils {
    @JvmStatic
    fun dpToDp(context: Context, @AttrRes attr: Int): Float {
        val array = context.obtainStyledAttributes(intArrayOf(attr))
        try {
            return array.getDimension(0, 0f) / context.resources.displayMetrics.density
        } finally {
            array.recycle()
        }
    }
}
