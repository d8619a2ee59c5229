/*
 * Helpers shared by the custom fetchers: size accessors that turn a Coil size into pixel counts,
 * and a wrapper that reports a drawable as a disk result.
 */
package com.avast.android.cleaner.thumbnail.impl

import android.graphics.drawable.Drawable

import coil.decode.DataSource
import coil.fetch.DrawableResult
import coil.size.Dimension
import coil.size.Size

private fun Size.pixelWidth(): Int =
    when (width) {
        is Dimension.Undefined -> 1000
        is Dimension.Pixels -> (width as Dimension.Pixels).px
    }

private fun Size.pixelHeight(): Int =
    when (height) {
        is Dimension.Undefined -> 1000
        is Dimension.Pixels -> (height as Dimension.Pixels).px
    }

val Size.widthPixels: Int
    get() = pixelWidth()

val Size.heightPixels: Int
    get() = pixelHeight()

/**
 * Wraps the drawable in [DrawableResult] with a [DataSource] set to [DataSource.DISK].
 */
fun Drawable.toDrawableResult() = DrawableResult(this, false, DataSource.DISK)
