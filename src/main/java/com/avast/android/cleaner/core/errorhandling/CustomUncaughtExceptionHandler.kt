/*
 * Wraps an uncaught-exception handler by running the subclass's onCrash first and then forwarding
 * to a delegate, if there is one.
 */
package com.avast.android.cleaner.core.errorhandling

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
abstract class CustomUncaughtExceptionHandler(
    private val delegateHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread, e: Throwable) {
        onCrash(t, e)
        delegateHandler?.uncaughtException(t, e)
    }

    abstract fun onCrash(t: Thread, e: Throwable)
}
