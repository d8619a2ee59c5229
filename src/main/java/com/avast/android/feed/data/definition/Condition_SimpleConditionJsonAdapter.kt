/*
 * Converts Condition.SimpleCondition to and from a JSON object holding two required strings, type
 * and value. fromJson accepts the keys in any order, skips unknown ones and builds the condition
 * only after endObject, while toJson always writes type then value.
 */
package com.avast.android.feed.data.definition

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Condition_SimpleConditionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Condition.SimpleCondition>() {
  /**
   * Index 0 is type and 1 is value in the branches below, so reordering these names would swap the
   * two fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  override fun toString(): String = StringBuilder(47)
      .append("GeneratedJsonAdapter(").append("Condition.SimpleCondition").append(')')
      .toString()

  override fun fromJson(reader: JsonReader): Condition.SimpleCondition {
    var type: String? = null
    var value__: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->  {
            type = stringAdapter.fromJson(reader)
            if (type == null) {
                throw Util.unexpectedNull("type", "type", reader)
            }
        }

        1 ->  {
            value__ = stringAdapter.fromJson(reader)
            if (value__ == null) {
                throw Util.unexpectedNull("value__", "value", reader)
            }
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws missingProperty here, and a JSON null already threw unexpectedNull
    // inside the loop, so a condition with a null field is never built.
    return Condition.SimpleCondition(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        value = value__ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Condition.SimpleCondition?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
