/*
 * Reads and writes Feed as JSON by passing each field to a type-specific adapter from the Moshi
 * instance, including a list-of-lists adapter for slots that relies on Moshi's adapter for Card.
 * analyticsId, slots and version are required. generatedAt and client_loadedAt are optional and
 * fall back to the current time, and a bitmask records which ones were present because a null
 * local cannot tell an absent key from an explicit JSON null.
 */
package com.avast.android.feed.data.definition

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FeedJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Feed>() {
  private val options: JsonReader.Options = JsonReader.Options.of("analyticsId", "slots",
      "version", "generatedAt", "client_loadedAt")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "analyticsId")

  private val listAdapter: JsonAdapter<List<List<Card>>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java, Card::class.java)), emptySet(),
      "slots")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "version")

  /**
   * Uses the boxed Long type, so a JSON null for generatedAt decodes to null instead of failing.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "generatedAt")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "loadedAt")

  override fun toString(): String = StringBuilder(26)
      .append("GeneratedJsonAdapter(").append("Feed").append(')').toString()

  override fun fromJson(reader: JsonReader): Feed {
    var analyticsId: String? = null
    var slots: List<List<Card>>? = null
    var version: Int? = null
    var generatedAt: Long? = null
    var loadedAt: Long? = null
    // Bits stay set for properties that were absent and take their default value.
    var mask1 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->  {
            analyticsId = stringAdapter.fromJson(reader)
            if (analyticsId == null) {
                throw Util.unexpectedNull("analyticsId", "analyticsId", reader)
            }
        }

        1 ->  {
            slots = listAdapter.fromJson(reader)
            if (slots == null) {
                throw Util.unexpectedNull("slots", "slots", reader)
            }
        }

        2 ->  {
            version = intAdapter.fromJson(reader)
            if (version == null) {
                throw Util.unexpectedNull("version", "version", reader)
            }
        }

        3 -> {
            generatedAt = nullableLongAdapter.fromJson(reader)
            // Clears bit 0x8 even when the value read is null, so an explicit JSON null stays null
            // in the result instead of becoming the current time.
            mask1 = mask1.and(0xfffffff7.toInt())
        }
        4 ->  {
            loadedAt = longAdapter.fromJson(reader)
            if (loadedAt == null) {
                throw Util.unexpectedNull("loadedAt", "client_loadedAt", reader)
            }
            mask1 = mask1.and(0xffffffef.toInt())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with generatedAt present but client_loadedAt absent, mask1 ends as 0xfffffff7, so
    // generatedAt keeps the value read and loadedAt becomes System.currentTimeMillis(). The
    // loadedAt!! cannot fail, because bit 0x10 is cleared only after the null check.
    return Feed(
        analyticsId = analyticsId ?: throw Util.missingProperty("analyticsId", "analyticsId",
            reader),
        slots = slots ?: throw Util.missingProperty("slots", "slots", reader),
        version = version ?: throw Util.missingProperty("version", "version", reader),
        generatedAt = if (mask1.and(0x00000008) == 0) generatedAt else System.currentTimeMillis(),
        loadedAt = if (mask1.and(0x00000010) == 0) loadedAt!! else System.currentTimeMillis()
    )
  }

  override fun toJson(writer: JsonWriter, value_: Feed?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("analyticsId")
    stringAdapter.toJson(writer, value_.analyticsId)
    writer.name("slots")
    listAdapter.toJson(writer, value_.slots)
    writer.name("version")
    intAdapter.toJson(writer, value_.version)
    writer.name("generatedAt")
    // Always writes generatedAt, as JSON null when it is null, so reading the output back keeps
    // the null rather than taking the default.
    nullableLongAdapter.toJson(writer, value_.generatedAt)
    writer.name("client_loadedAt")
    longAdapter.toJson(writer, value_.loadedAt)
    writer.endObject()
  }
}
