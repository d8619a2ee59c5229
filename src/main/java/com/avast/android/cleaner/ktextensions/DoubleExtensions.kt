/*
 * Rounding of Double values to a number of decimal places.
 */
package com.avast.android.cleaner.ktextensions

import kotlin.math.pow
import kotlin.math.floor

/**
 * [value] rounded half up to [decimals] places. A share of a zero total (NaN or an infinity, as the
 * drain providers divide by a day's traffic, which may be none) is 0.
 */
fun roundDecimals(value: Double, decimals: Int = 2): Double {
    if (!value.isFinite()) return 0.0
    val factor = 10.0.pow(decimals)
    return floor(value * factor + 0.5) / factor
}
