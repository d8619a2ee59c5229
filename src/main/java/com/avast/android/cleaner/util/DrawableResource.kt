package com.avast.android.cleaner.util

import androidx.annotation.DrawableRes

/**
 * Types a drawable resource id distinctly from plain Int values; 0 stands for no drawable.
 */
@JvmInline
value class DrawableResource(@get:DrawableRes val drawableRes: Int)
