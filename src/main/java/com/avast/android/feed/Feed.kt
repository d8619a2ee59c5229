/*
 * The feed as the host app uses it: load a feed as card show models, as a list of bound card
 * views or as a RecyclerView adapter, preload a feed in the background, and clear cached feed
 * definitions (clearFeedCache clears all, removeFeedFromCache clears one feed).
 */
package com.avast.android.feed

import com.avast.android.feed.params.Load
import com.avast.android.feed.params.LoadParams
import com.avast.android.feed.params.PreloadParams
import com.avast.android.feed.presentation.model.FeedShowModel
import com.avast.android.feed.ui.DisplayType
import com.avast.android.feed.util.Result

interface Feed {

    suspend fun load(params: LoadParams): Result<FeedShowModel>

    suspend fun load(params: Load.ListParams): Result<DisplayType.ListDisplayType>

    suspend fun load(params: Load.AdapterParams): Result<DisplayType.AdapterDisplayType>

    fun preload(params: PreloadParams)

    suspend fun clearFeedCache()

    suspend fun removeFeedFromCache(feedId: String)
}
