/*
 * Text helpers of the purchase-flow tracking: empty or blank values become null (or "" where a
 * value is required), and surrounding whitespace is trimmed.
 */
package com.avast.android.purchaseflow.tracking.util

/** Null for a null or empty string, else the string. */
fun String?.nullIfEmpty(): String? = if (isNullOrEmpty()) null else this

/** The trimmed string; "" for null. */
fun String?.normalize(): String = this?.trim().orEmpty()

/** The trimmed string, or null when nothing is left. */
fun String?.normalizeOrNull(): String? = this?.trim()?.takeIf { it.isNotEmpty() }

/** Null for a null or blank string, else the string. */
fun String?.stringOrNull(): String? = takeIf { !it.isNullOrBlank() }

/** Null for a null or blank string, else the string. */
fun String?.validOrNull(): String? = takeIf { !it.isNullOrBlank() }

/** The value's text; "" for null. */
fun Any?.toNonNullString(): String = this?.toString().orEmpty()
