/*
 * Declares suspending feed loading, non-suspending preloading, and cancelling a feed by its id.
 */
package com.avast.android.feed.presentation

import com.avast.android.feed.params.LoadParams
import com.avast.android.feed.params.PreloadParams
import com.avast.android.feed.presentation.model.FeedShowModel
import com.avast.android.feed.util.Result

interface CoreContract {

    suspend fun load(params: LoadParams): Result<FeedShowModel>

    fun preload(params: PreloadParams)

    fun cancelFeed(feedId: String)
}
