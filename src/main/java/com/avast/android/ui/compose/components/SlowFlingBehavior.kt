/*
 * Wraps another fling behaviour and multiplies the starting velocity by a fixed factor before
 * handing the fling to it in the same scroll scope.
 */
package com.avast.android.ui.compose.components

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope

internal class SlowFlingBehavior(
    private val baseFlingBehavior: FlingBehavior,
    private val flingScale: Float,
) : FlingBehavior {
    override suspend fun ScrollScope.performFling(
        initialVelocity: Float,
    ): Float = with(baseFlingBehavior) {
        // With a factor of 0.5, a fling at 4000 px/s runs as 2000; whatever velocity the base
        // reports left over is returned.
        performFling(initialVelocity * flingScale)
    }
}
