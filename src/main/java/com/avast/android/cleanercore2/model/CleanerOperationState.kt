/*
 * Describes where a cleaner operation stands: either not yet executed, or running with a count of
 * finished items out of a total, the item being handled now, the operation type and a start time.
 */
package com.avast.android.cleanercore2.model

import kotlin.math.roundToInt
import kotlin.reflect.KClass

sealed class CleanerOperationState {
    object NotExecuted : CleanerOperationState()

    class RunningProgress(
        val progress: Int,
        val total: Int,
        val currentItem: ResultItem<*>?,
        val operationClass: KClass<*>,
        val startTime: Long
    ) : CleanerOperationState() {
        override fun toString(): String {
            return "Running(progress=$progressFraction, currentItem=$currentItem, operationClass=$operationClass)"
        }

        val progressFraction: Float
            get() = progress.toFloat() / total

        /**
         * Rounds to the nearest whole percent, with ties going up: progress 3 of total 8 gives
         * 0.375, then 37.5, then 38.
         */
        val percent: Int
            get() = (progressFraction * 100).roundToInt()
    }
}
