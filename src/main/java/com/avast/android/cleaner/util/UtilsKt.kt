/*
 * True only on the thread that owns the main looper.
 */
package com.avast.android.cleaner.util

import android.os.Looper

fun isMainThread() = Looper.getMainLooper().thread == Thread.currentThread()
