/*
 * Controls a running photo analysis: its status, pausing and resuming it (the worker waits while
 * paused), stopping it on the user's or the system's request, and its progress notification.
 */
package com.avast.android.cleaner.photoCleanup

interface PhotoAnalyzerController {

    var status: Status

    /**
     * Suspends while the analysis is paused.
     */
    suspend fun waitUntilPaused()

    /**
     * Waits while paused, then tells why the analysis has to stop, or null when it goes on.
     */
    suspend fun waitIfNeededAndCheckIfNotStopped(): StopReason?

    fun updateProgress()

    fun stop()

    fun onStart()

    fun onStop()

    fun cancel()

    /**
     * Sets how many items the analysis has to process.
     */
    fun setPriority(count: Int)

    /**
     * Sets the check, asked while the analysis runs, whether the analysis has to stop.
     */
    fun setOnFinished(function: () -> Boolean)

    enum class Status {
        STOPPED,
        WORKING,
        PAUSED
    }

    enum class StopReason {
        SYSTEM_STOP_SIGNAL,
        USER_STOP_SIGNAL
    }
}

/*
 * The names PhotoAnalyzer calls: pause is its progress callback, resume ends the run, waitUntilStopped
 * checks for a stop. The implementation's own pause/resume serve the notification's buttons.
 */
fun PhotoAnalyzerController.pause() = updateProgress()

fun PhotoAnalyzerController.resume() = onStop()

suspend fun PhotoAnalyzerController.waitUntilStopped() = waitIfNeededAndCheckIfNotStopped()
