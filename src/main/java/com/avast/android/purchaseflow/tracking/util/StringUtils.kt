/*
 * String helpers for tracking values: empty or blank text becomes null (so optional fields stay
 * unset), and a missing text becomes "".
 */
package com.avast.android.purchaseflow.tracking.util

fun String?.nullIfEmpty(): String? = takeUnless { it.isNullOrEmpty() }

/**
 * Trims the text; blank text gives null.
 */
fun String?.normalizeOrNull(): String? = this?.trim()?.takeUnless { it.isEmpty() }

fun String?.stringOrNull(): String? = takeUnless { it.isNullOrBlank() }

fun String?.validOrNull(): String? = takeUnless { it.isNullOrBlank() }

fun String?.toNonNullString(): String = this ?: ""
