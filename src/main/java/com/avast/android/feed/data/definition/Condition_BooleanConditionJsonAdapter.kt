/*
 * Converts Condition.BooleanCondition to and from a JSON object with two required string keys,
 * type and value, through one shared string adapter. fromJson reads keys in any order and builds
 * the object only after endObject, while toJson writes both keys in a fixed order.
 */
package com.avast.android.feed.data.definition

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Condition_BooleanConditionJsonAdapter(moshi: Moshi) :
    JsonAdapter<Condition.BooleanCondition>() {
    /**
     * Index order here must match the when branches: 0 is type, 1 is value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type",
            "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "type")

    /**
     * 48 is the exact length of the resulting text: 21 + 26 + 1 characters.
     */
    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("Condition.BooleanCondition").append(')') }

    override fun fromJson(reader: JsonReader): Condition.BooleanCondition? {
        var type: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null value throws unexpectedNull; a duplicate key keeps the last
                // value read.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                            "type", reader)
                1 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                            "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No defaults exist, so a key absent from the object throws missingProperty rather than
        // yielding null.
        return Condition.BooleanCondition(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                value = value ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Condition.BooleanCondition?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
