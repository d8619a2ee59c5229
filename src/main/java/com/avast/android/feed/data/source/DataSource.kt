/*
 * A place a feed definition can be loaded from (memory, filesystem, network or app assets).
 */
package com.avast.android.feed.data.source

import com.avast.android.feed.data.definition.Feed
import com.avast.android.feed.params.LoadParams
import com.avast.android.feed.util.Result

interface DataSource {

    suspend fun loadFeed(params: LoadParams): Result<Feed>
}
