/*
 * Gives a percent rounded to a whole number, e.g. 1 of 3 gives 33; a zero total yields 0.
 */
package com.avast.android.cleaner.util

import kotlin.math.roundToInt

object MathUtil {
    @JvmStatic
    fun percentOf(fraction: Float, of: Float): Int {
        if (of == 0f) return 0
        return (fraction / of * 100).roundToInt()
    }
}
