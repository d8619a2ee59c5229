/*
 * Runs block on every element concurrently and returns the results in input order. If any call
 * fails, the whole call fails.
 */
package com.avast.android.feed.domain.utils

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal suspend fun <T, R> Iterable<T>.parallelMap(block: suspend (T) -> R): List<R> = coroutineScope {
    map {
        async { block(it) }
    }.awaitAll()
}

@JvmName("parallelMapOf")
internal suspend fun <T, R> parallelMap(cards: Iterable<T>, transform: suspend (T) -> R): List<R> =
    cards.parallelMap(transform)
