/*
 * Passes the cached bitmap for this URL string to the callback; a null or empty string or a cache
 * miss skips it.
 */
@file:JvmName("StringExtensionsKt")

package com.avast.android.campaigns.messaging.notification.extensions

import android.graphics.Bitmap
import com.avast.android.campaigns.internal.FileCache
import com.avast.android.purchaseflow.tracking.util.nullIfEmpty

fun String?.withCachedBitmap(setup: (bitmap: Bitmap) -> Unit) {
    val url = nullIfEmpty()
    if (url != null) FileCache.decodeBitmap(url)?.let {
        setup(it)
    }
}
