/*
 * Collects values and tells the value below which a given percentage of them lie.
 */
package com.avast.android.cleaner.photoCleanup.hist4j

class AdaptiveHistogram {

    private val values = mutableListOf<Float>()

    fun addValue(value: Float) {
        values.add(value)
    }

    /**
     * The smallest collected value that at least [percentile] percent of the values do not
     * exceed; 0 when nothing was collected.
     */
    fun getValueForPercentile(percentile: Int): Double {
        if (values.isEmpty()) return 0.0
        val sorted = values.sorted()
        val index = (Math.ceil(percentile / 100.0 * sorted.size).toInt() - 1).coerceIn(0, sorted.lastIndex)
        return sorted[index].toDouble()
    }
}
