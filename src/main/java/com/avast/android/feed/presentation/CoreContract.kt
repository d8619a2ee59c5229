/*
 * Declares suspending feed loading, non-suspending preloading, and cancelling a feed by its id.
 */
package com.avast.android.feed.presentation

import com.avast.android.feed.params.LoadParams
import com.avast.android.feed.params.PreloadParams

interface CoreContract {

    suspend fun load(params: LoadParams): Any?

    fun preload(params: PreloadParams)

    fun cancelFeed(feedId: String)
}
