/*
 * Reads and writes AdSize as a JSON object with the keys height and width, using Moshi's streaming
 * reader and writer. fromJson matches each key by its index in options and hands the number to one
 * shared Int adapter. It builds AdSize only after the object closes. toJson always writes both
 * keys, height first.
 */
package com.avast.android.feed.data.definition

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * {@link JsonAdapter} for {@link AdSize}.
 *
 *
 */
public class AdSizeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdSize>() {
  /**
   * The index of each name here is the branch number used in fromJson, so reordering these names
   * means renumbering that when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("height",
      "width")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaObjectType,
      emptySet(), "height")

  public override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("AdSize").append(')')
  }

  public override fun fromJson(reader: JsonReader): AdSize {
    // A key missing from the input leaves its local null, and AdSize is then built with null for
    // it; neither field is required here.
    var height: Int? = null
    var width: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> height = intAdapter.fromJson(reader)
        1 -> width = intAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AdSize(
        height = height,
        width = width
    )
  }

  public override fun toJson(writer: JsonWriter, value: AdSize?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("height")
    intAdapter.toJson(writer, value.height)
    writer.name("width")
    intAdapter.toJson(writer, value.width)
    writer.endObject()
  }
}
