/*
 * Bar chart variant that rounds axis values with roundToMultipleOfFive and labels them as plain
 * whole numbers.
 */
package com.avast.android.cleaner.view

import android.content.Context
import android.util.AttributeSet

class NotifyingBarChart : BarChart {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    override fun roundToNiceValue(value: Long): Long {
        return roundToMultipleOfFive(value)
    }

    override fun formatLabel(value: Long): String {
        // Uses the default locale, so the digits may appear in that locale's numerals.
        return String.format("%d", value)
    }
}
