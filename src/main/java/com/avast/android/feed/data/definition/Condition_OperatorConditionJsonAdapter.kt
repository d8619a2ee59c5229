/*
 * Converts Condition.OperatorCondition to and from a JSON object with three required string
 * fields, mapping the Kotlin property operator to the key "op". Reading accepts the keys in any
 * order, keeps each one in a nullable local and builds the object only after the closing brace.
 * Writing always emits type, op, value in that order through one shared String adapter.
 */
package com.avast.android.feed.data.definition

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Condition_OperatorConditionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Condition.OperatorCondition>() {
  /**
   * selectName returns the position of the matched name in this list, so branches 0, 1 and 2 in
   * fromJson mean type, op and value; reordering these names would send values into the wrong
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "op", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  override fun toString(): String = StringBuilder(49)
      .append("GeneratedJsonAdapter(").append("Condition.OperatorCondition").append(')')
      .toString()

  override fun fromJson(reader: JsonReader): Condition.OperatorCondition {
    var type: String? = null
    var operator_: String? = null
    var value__: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->  {
            type = stringAdapter.fromJson(reader)
            // An explicit JSON null fails here at once with unexpectedNull, which names both the
            // Kotlin property and the JSON key.
            if (type == null) {
                throw Util.unexpectedNull("type", "type", reader)
            }
        }

        1 ->  {
            operator_ = stringAdapter.fromJson(reader)
            if (operator_ == null) {
                throw Util.unexpectedNull("operator_", "op", reader)
            }
        }

        2 ->  {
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
    // A key that never appeared leaves its local null and fails here with missingProperty; a
    // repeated key simply overwrites the earlier value.
    return Condition.OperatorCondition(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        operator = operator_ ?: throw Util.missingProperty("operator_", "op", reader),
        value = value__ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Condition.OperatorCondition?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("op")
    stringAdapter.toJson(writer, value_.operator)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
