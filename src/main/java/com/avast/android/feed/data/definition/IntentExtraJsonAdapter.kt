/*
 * Reads and writes IntentExtra JSON with Moshi. Every field is nullable and has no default, so a
 * missing key and an explicit null both give null, and no constructor mask or reflection is
 * needed.
 */
package com.avast.android.feed.data.definition

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class IntentExtraJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IntentExtra>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key", "value", "valueType")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "key")

  /**
   * Uses the boxed Integer type so a JSON null comes back as null instead of failing.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "valueType")

  override fun toString(): String {
    // 33 is the exact length: 21 for the prefix, 11 for the type name and 1 for the bracket.
    return buildString(33) {
      append("GeneratedJsonAdapter(").append("IntentExtra").append(')')
    }
  }

  override fun fromJson(reader: JsonReader): IntentExtra {
    reader.beginObject()
    var key: String? = null
    var value: String? = null
    var valueType: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> key = stringAdapter.fromJson(reader)
        1 -> value = stringAdapter.fromJson(reader)
        2 -> valueType = integerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return IntentExtra(
        key = key,
        value = value,
        valueType = valueType
    )
  }

  override fun toJson(writer: JsonWriter, value: IntentExtra?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All three keys are always written in a fixed order; nulls follow the writer's serializeNulls
    // setting.
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value.key)
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.name("valueType")
    integerAdapter.toJson(writer, value.valueType)
    writer.endObject()
  }
}
