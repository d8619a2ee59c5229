/*
 * Converts SerializedAutoCleanResult to and from a JSON object with a single items key, and hands
 * the list to an adapter for List of SerializedAutoCleanResultItem. totalRealSpace is never read
 * or written, because the constructor recomputes it from the items.
 */
package com.avast.android.cleaner.autoclean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class SerializedAutoCleanResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SerializedAutoCleanResult>() {
  /**
   * Holds a single name, so selectName returns 0 for items and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  /**
   * Moshi builds the list adapter from the per-item adapter, so each element goes through
   * SerializedAutoCleanResultItemJsonAdapter.
   */
  private val itemsAdapter: JsonAdapter<List<SerializedAutoCleanResultItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SerializedAutoCleanResultItem::class.java),
      emptySet(), "items")

  public override fun toString(): String = buildString(47) { append("GeneratedJsonAdapter(").
      append("SerializedAutoCleanResult").append(')') }

  public override fun fromJson(reader: JsonReader): SerializedAutoCleanResult {
    reader.beginObject()
    var items: List<SerializedAutoCleanResultItem>? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> items = itemsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("items", "items", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent items key throws; an empty JSON array gives an empty list with a totalRealSpace of
    // 0.
    return SerializedAutoCleanResult(
        items = items ?: throw Util.missingProperty("items", "items", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, result: SerializedAutoCleanResult?) {
    // Null is rejected here in the same way as the item adapter; nullSafe is required to write
    // nullable results.
    if (result == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    itemsAdapter.toJson(writer, result.items)
    writer.endObject()
  }
}
