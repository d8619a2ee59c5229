/*
 * Starts an ad network's SDK; the host app calls it once, off the main thread, before ads are
 * requested.
 */
package com.avast.android.feed.ex.base

import android.content.Context
import java.lang.ref.WeakReference

fun interface SdkInitializer {
    fun initializeSdk(context: Context, activityRef: WeakReference<*>)
}
