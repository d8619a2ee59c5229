/*
 * Counts accessibility operation outcomes; successRate excludes skipped items, e.g. total 10,
 * succeeded 6, skipped 2 gives 6/(6+2)=0.75.
 */
package com.avast.android.cleanercore2.accessibility.tracking

class AccessibilityOperationTrackingResult {
    var total = 0
    var succeeded = 0
    var skipped = 0
    var isCancelled = false
    val remaining get() = total - succeeded - skipped
    val successRate: Float get() = if (succeeded > 0) succeeded.toFloat() / (succeeded + remaining) else 0f
}
