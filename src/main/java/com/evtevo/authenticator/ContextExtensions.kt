/*
 * Runs a block on the theme's styled attributes, then recycles the TypedArray.
 */
package com.evtevo.authenticator

import android.content.Context
import android.content.res.TypedArray

inline fun Context.withStyledAttributes(attrs: IntArray, t: TypedArray.() -> Unit) {
    val typedArray = obtainStyledAttributes(attrs)
    typedArray.t()
    typedArray.recycle()
}
