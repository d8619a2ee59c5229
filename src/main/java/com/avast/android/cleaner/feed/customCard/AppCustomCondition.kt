/*
 * Value holder pairing a feed condition type with its value.
 */
package com.avast.android.cleaner.feed.customCard

data class AppCustomCondition(
    val type: String,
    val value: Any
)
