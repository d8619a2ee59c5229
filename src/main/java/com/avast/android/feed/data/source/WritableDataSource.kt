/*
 * Adds writes to a readable source: storing a feed under a key, removing one key, or clearing all.
 */
package com.avast.android.feed.data.source

import com.avast.android.feed.data.definition.Feed

interface WritableDataSource : DataSource {

    suspend fun saveFeed(feed: Feed, key: String)

    suspend fun clear()

    suspend fun removeFeed(key: String)
}
