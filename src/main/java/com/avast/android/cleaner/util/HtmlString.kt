package com.avast.android.cleaner.util

/**
 * Marks a text that holds HTML markup, to be parsed before it is shown.
 */
@JvmInline
value class HtmlString(val value: String)
