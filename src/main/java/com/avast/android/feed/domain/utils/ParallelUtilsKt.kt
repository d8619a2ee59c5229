/*
 * Runs block on every element concurrently and returns the results in input order. If any call
 * fails, the whole call fails.
 */
package com.avast.android.feed.domain.utils

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal suspend fun Iterable<*>.parallelMap(block: suspend (Any?) -> Any?) = coroutineScope {
    map {
        async { block(it) }
    }.awaitAll()
}
