/*
 * Loads a feed definition and turns it into a feed model whose cards passed their conditions.
 */
package com.avast.android.feed.domain.usecase.getfeed

import com.avast.android.feed.domain.model.plain.FeedModel
import com.avast.android.feed.params.LoadParams
import com.avast.android.feed.tracking.FeedEvent
import com.avast.android.feed.util.Result

interface GetFeed {
    suspend fun loadFeed(params: LoadParams, started: FeedEvent.LoadingStarted): Result<FeedModel>
}
