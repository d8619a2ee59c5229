/*
 * Loading state compared by progress value, so a StateFlow does not re-emit a repeated identical
 * progress.
 */
package com.avast.android.cleaner.listAndGrid.viewmodels

class LoadingState(val progress: Int) : State() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is LoadingState) return false

        if (progress != other.progress) return false

        return true
    }

    override fun hashCode(): Int {
        return progress.hashCode()
    }

    override fun toString(): String {
        return "LoadingState(progress=$progress)"
    }
}
