/*
 * Keys shared by MainActivity's intents and saved state, plus a toolbar extension that turns
 * window insets into margins.
 */
package com.avast.android.cleaner.main

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlin.math.max

internal const val KEY_NAV_STATE = "nav_state"

// Graph route passed to Navigator.setStartRoute
internal const val SHARED_FLOWS_ROOT = "acl"

/**
 * createDestinationIntent writes both extra keys, and both are needed to navigate.
 */
internal const val EXTRA_DESTINATION = "extra_destination"

internal const val EXTRA_BACKSTACK_BEHAVIOR = "extra_backstack_behavior"

fun Toolbar.setupToolbarInsets() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets -> applyToolbarInsets(view, insets) }
    // Requests a dispatch so the margins are applied even if insets were delivered before the
    // listener existed.
    ViewCompat.requestApplyInsets(this)
}

// Keeps the toolbar clear of system bars and display cutouts on the left, top and right
private fun applyToolbarInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
    val cutoutInsets = insets.getInsets(WindowInsetsCompat.Type.displayCutout())
    // Each side takes the larger inset, so a status bar top of 63 and a cutout top of 80 give a
    // top margin of 80.
    val left = max(systemBarsInsets.left, cutoutInsets.left)
    val top = max(systemBarsInsets.top, cutoutInsets.top)
    val right = max(systemBarsInsets.right, cutoutInsets.right)
    // Throws if the parent's layout params for the toolbar lack margins.
    val params = v.layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(left, top, right, 0)
    v.layoutParams = params
    return insets
}
