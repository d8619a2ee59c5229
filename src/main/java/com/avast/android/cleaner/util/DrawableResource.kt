/*
 * A drawable resource id typed apart from plain Int values, as StringResource is for strings.
 */
package com.avast.android.cleaner.util

import androidx.annotation.DrawableRes

@JvmInline
value class DrawableResource(@get:DrawableRes val drawableRes: Int)
