/*
 * Estimates a running operation's remaining milliseconds from its progress, total and start time.
 * It uses a fixed per-item guess until the first item completes, then extrapolates from the
 * elapsed time.
 */
@file:JvmName("ImageOptimizeOperationKt")

package com.avast.android.cleanercore2.operation

import android.os.SystemClock
import com.avast.android.cleanercore2.model.CleanerOperationState
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.roundToLong

private val minRemainingMillis = TimeUnit.SECONDS.toMillis(1)

private val initialMillisPerItem = TimeUnit.SECONDS.toMillis(2)

fun CleanerOperationState.RunningProgress.estimateRemainingTime(): Long {
    if (progress == 0) {
        // Just an initial estimate until we see the first item complete
        return total * initialMillisPerItem
    }
    // 100% done - no more remaining time
    if (progress == total) {
        return 0
    }
    val elapsed = SystemClock.elapsedRealtime() - startTime
    // The estimate scales elapsed time by total over progress. For example, total 10, progress 4
    // and 8000 ms elapsed give 20000 − 8000 = 12000 ms, which is never reported below one second.
    val remaining = ((total.toFloat() / progress.toFloat() * elapsed).roundToLong() - elapsed)
    return max(remaining, minRemainingMillis)
}
