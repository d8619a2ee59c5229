package com.avast.android.cleaner.util

import androidx.annotation.PluralsRes

/**
 * This is a wrapper for R.plurals.
 */
@JvmInline
value class PluralsResource(@PluralsRes val pluralsRes: Int)
