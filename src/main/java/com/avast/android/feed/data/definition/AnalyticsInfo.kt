/*
 * Holds card, feed, test and message identifiers plus a protocol version under the JSON names
 * given; only testId and testVariant may be null.
 */
package com.avast.android.feed.data.definition

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class AnalyticsInfo(
  @Json(name = "cardId")
  val cardId: String,
  @Json(name = "feedId")
  val feedId: String,
  @Json(name = "testId")
  val testId: String?,
  @Json(name = "testVariant")
  val testVariant: String?,
  @Json(name = "feedProtocolVersion")
  val feedProtocolVersion: Int,
  @Json(name = "messageId")
  val messageId: String
)
