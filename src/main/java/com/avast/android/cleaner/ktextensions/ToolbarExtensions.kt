/*
 * Counts the taps on a toolbar and hands the running count to the listener after each one.
 */
package com.avast.android.cleaner.ktextensions

import androidx.appcompat.widget.Toolbar

fun Toolbar.setOnToolbarEventListener(listener: (eventCount: Int) -> Unit) {
    var eventCount = 0
    setOnClickListener { listener(++eventCount) }
}
