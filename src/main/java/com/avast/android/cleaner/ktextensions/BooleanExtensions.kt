/*
 * A flag as a number for tracking parameters that carry only longs: true is 1, false is 0.
 */
package com.avast.android.cleaner.ktextensions

fun Boolean.booleanToLong(): Long = if (this) 1L else 0L
