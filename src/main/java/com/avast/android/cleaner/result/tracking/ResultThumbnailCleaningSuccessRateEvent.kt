/*
 * Wraps a fractional success rate and reports it as a whole percentage.
 */
package com.avast.android.cleaner.result.tracking

import kotlin.math.roundToInt

class ResultThumbnailCleaningSuccessRateEvent(val successRate: Float) : ResultEvent() {

    fun getSuccessRate(): Int {
        // 0.876f gives 87.6, rounded to 88.
        return (successRate * 100).roundToInt()
    }
}
