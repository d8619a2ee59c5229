/*
 * A slideshow duration that may be absent, read as zero; templates multiply it to milliseconds.
 */
package com.avast.android.campaigns.internal.templatemessaging.model

internal fun durationOrZero(duration: Int?): Int = duration ?: 0
