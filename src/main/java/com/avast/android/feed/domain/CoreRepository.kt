/*
 * Contract for loading a feed either from load parameters or by key, and for refreshing it. Each
 * load returns the parsed feed paired with its parsing-finished tracking event.
 */
package com.avast.android.feed.domain

import com.avast.android.feed.data.definition.Feed
import com.avast.android.feed.params.LoadParams
import com.avast.android.feed.tracking.FeedEvent
import com.avast.android.feed.util.Result

interface CoreRepository {

    suspend fun loadFeed(params: LoadParams, loadingStarted: FeedEvent.LoadingStarted): Result<LoadResult>

    suspend fun clearFeedCache()

    suspend fun removeFeedFromCache(key: String)

    data class LoadResult(val feed: Feed, val event: FeedEvent.ParsingFinished)
}
