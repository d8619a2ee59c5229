/*
 * Declares conversion between JSON text and Feed definitions, each direction wrapping its outcome
 * in a Result.
 */
package com.avast.android.feed.data

import com.avast.android.feed.data.definition.Card
import com.avast.android.feed.data.definition.Feed
import com.avast.android.feed.util.Result

interface JsonConverter {

    fun fromJson(json: String): Result<Feed>

    fun fromJsonList(json: String): Result<List<Card>>

    fun toJson(feed: Feed): Result<String>
}
