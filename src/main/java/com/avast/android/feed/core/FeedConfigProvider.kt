/*
 * Supplies a config value (conditions or license config) to the feed each time it is needed, so
 * the host's current values are read at that moment.
 */
package com.avast.android.feed.core

fun interface FeedConfigProvider<T> {
    fun get(): T
}
