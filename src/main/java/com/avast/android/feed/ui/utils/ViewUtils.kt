/*
 * Small view helpers: a view looked up by id on first use, and a weak reference that is null for a
 * null value.
 */
package com.avast.android.feed.ui.utils

import android.view.View
import androidx.annotation.IdRes
import java.lang.ref.WeakReference

fun <T : View> View.lazyFindView(@IdRes id: Int): Lazy<T> = lazy { findViewById<T>(id) }

fun <T> weakRef(value: T?): WeakReference<T>? = value?.let { WeakReference(it) }
