package com.avast.android.cleaner.util

import androidx.annotation.StringRes

/**
 * Types a string resource id distinctly from plain Int values.
 */
@JvmInline
value class StringResource(@get:StringRes val stringRes: Int)
