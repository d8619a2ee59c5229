/*
 * Wraps Moshi adapters for a `Feed` and for a list of `Card` and reports each outcome as a
 * `Result`. Parse or serialization exceptions are logged and turned into `Failure`, never
 * rethrown. A null parse result or blank output also becomes `Failure`.
 */
package com.avast.android.feed.data.definition.moshi

import com.avast.android.feed.data.JsonConverter
import com.avast.android.feed.data.definition.Card
import com.avast.android.feed.data.definition.Feed
import com.avast.android.feed.logging.LH
import com.avast.android.feed.util.Result
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MoshiConverter(private val moshi: Moshi) : JsonConverter {

    /**
     * Both adapters are built on first use only, so constructing the converter does no adapter
     * lookup.
     */
    private val feedAdapter: JsonAdapter<Feed> by lazy { createFeedAdapter() }

    private val cardListAdapter: JsonAdapter<List<Card>> by lazy { createCardListAdapter() }

    private fun createCardListAdapter(): JsonAdapter<List<Card>> {
        val type = Types.newParameterizedType(List::class.java, Card::class.java)
        return moshi.adapter(type)
    }

    private fun createFeedAdapter(): JsonAdapter<Feed> = moshi.adapter(Feed::class.java)

    override fun fromJson(json: String): Result<Feed> {
        var feed: Feed?
        try {
            // A JSON document that is just `null` parses to null without an exception and ends in
            // the "empty" failure below.
            feed = feedAdapter.fromJson(json)
        } catch (e: Exception) {
            LH.coreLogger.error(e, "Failed to parse JSON")
            return Result.Failure("Unable to parse feed JSON, because of exception: ${e.message}")
        }

        return feed?.let { Result.Success(it) } ?: Result.Failure("Feed definition was empty")
    }

    override fun toJson(feed: Feed): Result<String> {
        lateinit var json: String
        try {
            json = feedAdapter.toJson(feed)
        } catch (e: Exception) {
            LH.coreLogger.error(e, "Failed to convert to JSON")
            return Result.Failure("Unable to convert object to JSON: ${e.message}")
        }

        // A blank serialization counts as failure.
        return json.takeIf { it.isNotBlank() }?.let { Result.Success(it) }
            ?: Result.Failure("JSON string was empty")
    }

    override fun fromJsonList(json: String): Result<List<Card>> {
        var cardList: List<Card>?
        try {
            // Errors here reuse the feed-parsing messages, so a log line alone doesn't show which
            // method failed.
            cardList = cardListAdapter.fromJson(json)
        } catch (e: Exception) {
            LH.coreLogger.error(e, "Failed to parse JSON")
            return Result.Failure("Unable to parse feed JSON, because of exception: ${e.message}")
        }

        return cardList?.let { Result.Success(it) } ?: Result.Failure("Feed definition was empty")
    }
}
