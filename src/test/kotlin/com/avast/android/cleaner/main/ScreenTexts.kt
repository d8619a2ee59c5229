/*
 * Test support: the texts a screen shows, and a wait for the main looper until a screen shows one.
 */
package com.avast.android.cleaner.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import org.robolectric.Shadows.shadowOf

internal fun texts(view: View): List<String> = when (view) {
    is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * Runs the main looper, its clock included (layout frames, delayed posts), while background work
 * goes on, until [condition] holds or about ten seconds pass.
 */
internal fun idleUntil(condition: () -> Boolean): Boolean {
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (condition()) return true
        Thread.sleep(100)
    }
    return condition()
}
