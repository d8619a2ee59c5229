/*
 * Converts `Action.UnknownAction` to and from a JSON object with the keys label, color, style and
 * type. Every field goes through the same String adapter and is kept as null when its key is
 * absent or null. Because of this, any JSON object parses without error and unknown keys are
 * dropped.
 */
package com.avast.android.feed.data.definition

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class Action_UnknownActionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Action.UnknownAction>() {
    private val options: JsonReader.Options = JsonReader.Options.of("label",
            "color", "style", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "label")

    /**
     * The capacity is 21 + 20 + 1 = 42, which is exactly the length of the resulting string.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("Action.UnknownAction").append(')')
    }

    override fun fromJson(reader: JsonReader): Action.UnknownAction {
        var label: String? = null
        var color: String? = null
        var style: String? = null
        var type: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> label = stringAdapter.fromJson(reader)
                1 -> color = stringAdapter.fromJson(reader)
                2 -> style = stringAdapter.fromJson(reader)
                // Unlike the other action adapters, there is no null check, so type may end up
                // null.
                3 -> type = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No field is required, so construction cannot fail on missing keys.
        return Action.UnknownAction(
                label = label,
                color = color,
                style = style,
                type = type
        )
    }

    override fun toJson(writer: JsonWriter, action: Action.UnknownAction?) {
        // This adapter never writes a top-level null; use `nullSafe()` for nullable values.
        if (action == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, action.label)
        writer.name("color")
        stringAdapter.toJson(writer, action.color)
        writer.name("style")
        stringAdapter.toJson(writer, action.style)
        writer.name("type")
        stringAdapter.toJson(writer, action.type)
        writer.endObject()
    }
}
