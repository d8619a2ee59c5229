/*
 * Shared event fields; DelayedEventOption narrows event to a non-null String.
 */
package com.avast.android.campaigns.data.pojo.options

/**
 * Common fields of event based launch options.
 */
interface EventOption {
    val event: String?
    val category: String?
    val param: String?
}
