/*
 * Keeps feed definitions in a process-local map keyed by feed id; every read and write runs on a
 * one-thread dispatcher, so operations are serialized and the map needs no locking. Contents are
 * lost when the instance goes away.
 */
package com.avast.android.feed.data.source.provider

import androidx.collection.ArrayMap

import com.avast.android.feed.data.definition.Feed
import com.avast.android.feed.data.source.WritableDataSource
import com.avast.android.feed.params.LoadParams
import com.avast.android.feed.util.Result

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implementation of [DataSource] for memory-only storage of feed definitions.
 */
class Memory : WritableDataSource {
    /**
     * limitedParallelism(1) lets at most one block run at a time on the shared IO pool, which
     * serializes access to the non-thread-safe ArrayMap.
     */
    private val dispatcher = Dispatchers.IO.limitedParallelism(1)
    /**
     * The map is allocated on first use, inside the dispatcher.
     */
    private val lazyMap = lazy { createMap() }
    private val map: ArrayMap<String, Feed>
        get() = lazyMap.value

    private fun createMap(): ArrayMap<String, Feed> = ArrayMap()

    /**
     * Load feed definition from memory store
     *
     * @return feed definition, if not present returns Result.Failure
     */
    override suspend fun loadFeed(params: LoadParams): Result<Feed> = withContext(dispatcher) {
        map[params.feedId]?.let {
            Result.Success(it)
        } ?: Result.Failure("Not available")
    }

    /**
     * Removes all stored feeds
     */
    override suspend fun clear() {
        withContext(dispatcher) {
            map.clear()
        }
    }

    /**
     * Store feed to internal map in memory
     *
     * @param feed feed instance to be stored
     * @param feedId unique feed identifier
     */
    override suspend fun saveFeed(feed: Feed, feedId: String) {
        withContext(dispatcher) {
            // Storing under an existing id replaces the previous feed.
            map[feedId] = feed
        }
    }

    /**
     * Removes feed definition with given feedId if exists in memory store
     *
     * @param feedId unique feed identifier
     */
    override suspend fun removeFeed(feedId: String) {
        withContext(dispatcher) {
            // Removing an absent id does nothing.
            map.remove(feedId)
        }
    }
}
