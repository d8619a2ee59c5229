/*
 * Holds a feed: an analytics id, a version and cards grouped into slots, plus timestamps that
 * default to the current time when not given.
 */
package com.avast.android.feed.data.definition

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Feed(
        @Json(name = "analyticsId")
        val analyticsId: String,
        @Json(name = "slots")
        val slots: List<List<Card>>,
        @Json(name = "version")
        val version: Int,
        @Json(name = "generatedAt")
        val generatedAt: Long? = System.currentTimeMillis(),
        @Json(name = "client_loadedAt")
        val loadedAt: Long = System.currentTimeMillis()
)
