/*
 * Gives a String its own type, usually without boxing at runtime.
 */
package com.avast.android.cleaner.util

@JvmInline
value class ValuePayload(val value: String)
