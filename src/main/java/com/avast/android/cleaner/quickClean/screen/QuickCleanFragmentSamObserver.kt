/*
 * Adapts a Kotlin function to a LiveData Observer and forwards each changed value to it.
 */
package com.avast.android.cleaner.quickClean.screen

import androidx.lifecycle.Observer

internal class QuickCleanFragmentSamObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    // Observers wrapping the same function are equal, so they can be removed again
    override fun equals(other: Any?): Boolean {
        return other is QuickCleanFragmentSamObserver && function == other.function
    }

    /**
     * Hash code follows the wrapped function so that it stays consistent with equals.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
