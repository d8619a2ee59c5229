/*
 * Read-only source of feed definitions bundled with the app: the feed with id X is read from the
 * asset file "X.json". A missing or unreadable asset is a failure.
 */
package com.avast.android.feed.data.source.provider

import android.content.Context
import com.avast.android.feed.data.JsonConverter
import com.avast.android.feed.data.definition.Feed
import com.avast.android.feed.data.source.DataSource
import com.avast.android.feed.params.LoadParams
import com.avast.android.feed.util.Result
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class Asset(
    private val context: Context,
    private val jsonConverter: JsonConverter,
) : DataSource {

    override suspend fun loadFeed(params: LoadParams): Result<Feed> = withContext(Dispatchers.IO) {
        try {
            val json = context.assets.open("${params.feedId}.json").bufferedReader().use { it.readText() }
            jsonConverter.fromJson(json)
        } catch (e: IOException) {
            Result.Failure("Feed ${params.feedId} is not in assets: ${e.message}")
        }
    }
}
