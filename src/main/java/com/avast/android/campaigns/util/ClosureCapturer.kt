/*
 * Holds one suspend closure and replaces any earlier one; invoking it returns null when none was
 * captured.
 */
package com.avast.android.campaigns.util

class ClosureCapturer<I, O> {
    private var closure: (suspend (I) -> O)? = null

    fun capture(closure: suspend (I) -> O) {
        this.closure = closure
    }

    suspend fun invokeClosure(input: I) = closure?.invoke(input)
}
