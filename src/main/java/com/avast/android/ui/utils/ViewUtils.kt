/*
 * Converts density-independent pixels to pixels with the display metrics of a context.
 */
package com.avast.android.ui.utils

import android.content.Context
import android.util.TypedValue

object ViewUtils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
}
