/*
 * Walks a context's chain of base contexts until it reaches an Activity. It returns null for a
 * context that is not a wrapper, a wrapper whose base is itself, or a chain deeper than maxDepth.
 */
package com.avast.android.feed.ui.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

fun Context?.findActivity(depth: Int = 0): Activity? = this?.let {
    if (it is ContextWrapper) it.findActivity(depth) else null
}

fun ContextWrapper?.findActivity(depth: Int = 0, maxDepth: Int = 50): Activity? = when {
    this == null -> null
    this is Activity -> this
    baseContext == this -> null
    // With the default maxDepth of 50, depths 0 through 50 are examined before giving up.
    depth > maxDepth -> null
    else -> (baseContext as? ContextWrapper).findActivity(depth + 1, maxDepth)
}
