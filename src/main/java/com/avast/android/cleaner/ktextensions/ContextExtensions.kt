/*
 * The activity behind a context, found through its chain of context wrappers; null when none is.
 */
package com.avast.android.cleaner.ktextensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

fun Context.findActivity(): Activity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}
