/*
 * Hands out one shared StandaloneTracking, built lazily by the stored provider on first request;
 * if no provider is set by then, that access throws IllegalStateException.
 */
package com.avast.android.tracking2.singleton

import com.avast.android.tracking2.api.Converter
import com.avast.android.tracking2.api.StandaloneTracking

object TrackerHolder {

    private var instanceProvider: (() -> StandaloneTracking<Converter<*>>)? = null

    private val lazyTracker = lazy {
        val tracker = instanceProvider?.invoke()
        tracker ?: throw IllegalStateException("The instance provider was not declared")
    }

    fun getTracker(): StandaloneTracking<Converter<*>> = lazyTracker.value

    fun getInstance(): StandaloneTracking<Converter<*>> = getTracker()

}
