/*
 * Hands out one shared StandaloneTracking, built lazily by the stored provider on first request;
 * if no provider is set by then, that access throws IllegalStateException.
 */
package com.avast.android.tracking2.singleton

import com.avast.android.tracking2.api.StandaloneTracking

object TrackerHolder {

    private var instanceProvider: (() -> StandaloneTracking)? = null

    private val lazyTracker = lazy {
        val tracker = instanceProvider?.invoke()
        tracker ?: throw IllegalStateException("The instance provider was not declared")
    }

    fun getTracker(): StandaloneTracking = lazyTracker.value

    fun getInstance(): StandaloneTracking = getTracker()

}
