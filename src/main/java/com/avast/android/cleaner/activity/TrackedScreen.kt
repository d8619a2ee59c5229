/*
 * A screen as the usage tracking names it: activities and fragments report their screenName when
 * they are shown; NONE (an empty name) is not tracked.
 */
package com.avast.android.cleaner.activity

interface TrackedScreen {
    val screenName: String

    companion object {
        val NONE: TrackedScreen = TrackedScreen { "" }
    }
}

/** A tracked screen whose name the block gives. */
fun TrackedScreen(screenName: () -> String): TrackedScreen = object : TrackedScreen {
    override val screenName: String
        get() = screenName()
}
