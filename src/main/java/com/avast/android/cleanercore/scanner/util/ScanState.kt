/*
 * State of one scanner run as ScanUtils publishes it: not started, started, in progress with a
 * percentage, done or failed. Started counts as progress at 0 %, so checks for InProgress also
 * catch a run that has just been started.
 */
package com.avast.android.cleanercore.scanner.util

sealed class ScanState {

    object Initial : ScanState() {
        override fun toString() = "Initial"
    }

    open class InProgress(val progress: Int) : ScanState() {
        override fun equals(other: Any?): Boolean = other is InProgress && other !is Started && this !is Started && other.progress == progress
        override fun hashCode(): Int = progress
        override fun toString() = "InProgress($progress)"
    }

    object Started : InProgress(0) {
        override fun equals(other: Any?): Boolean = other === this
        override fun hashCode(): Int = -1
        override fun toString() = "Started"
    }

    object Done : ScanState() {
        override fun toString() = "Done"
    }

    object Error : ScanState() {
        override fun toString() = "Error"
    }
}
