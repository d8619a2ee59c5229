/*
 * Written from its callers (the first commit uses it but lacks it).
 */
package com.avast.android.cleaner.ktextensions

import kotlin.math.pow
import kotlin.math.round

/** [value] rounded half up to [decimals] places; NaN and the infinities stay as they are. */
fun roundDecimals(value: Double, decimals: Int = 2): Double {
    val factor = 10.0.pow(decimals)
    return round(value * factor) / factor
}
