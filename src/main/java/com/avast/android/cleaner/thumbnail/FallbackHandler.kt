/*
 * What a thumbnail request shows when no thumbnail can be made: a fixed drawable, the file type's
 * generated thumbnail, or nothing.
 */
package com.avast.android.cleaner.thumbnail

import androidx.annotation.DrawableRes

sealed interface FallbackHandler

/**
 * Shows the given drawable.
 */
class CustomFallback(@DrawableRes val iconRes: Int) : FallbackHandler

/**
 * Shows the thumbnail made for the file's type from its path.
 */
object DefaultFallback : FallbackHandler

/**
 * Shows nothing.
 */
object NoFallback : FallbackHandler
