/*
 * Holds a paid ad amount in micros, with its currency code and precision.
 */
package com.avast.android.feed.tracking.model

data class AdValue(val precision: Int, val currencyCode: String, val valueMicros: Long)
