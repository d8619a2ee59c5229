/*
 * Converts `Action.OpenGooglePlayAction` to and from a JSON object with the keys label, color,
 * style and link. No property has a defaulted key, so `fromJson` always calls the constructor
 * directly without a mask or reflection. Only link is required: both a null link and a missing
 * link are errors, while the other three keys may be absent or null.
 */
package com.avast.android.feed.data.definition

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class Action_OpenGooglePlayActionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Action.OpenGooglePlayAction>() {
    /**
     * The index order here must match the `when` branches in `fromJson`.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label",
            "color", "style", "link")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "label")

    private val linkAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "link")

    /**
     * The capacity is 21 + 27 + 1 = 49, which is exactly the length of the resulting string.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("Action.OpenGooglePlayAction").append(')')
    }

    override fun fromJson(reader: JsonReader): Action.OpenGooglePlayAction {
        var label: String? = null
        var color: String? = null
        var style: String? = null
        var link: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Later duplicates overwrite earlier values. Unknown names are skipped along with
            // their values.
            when (reader.selectName(options)) {
                0 -> label = stringAdapter.fromJson(reader)
                1 -> color = stringAdapter.fromJson(reader)
                2 -> style = stringAdapter.fromJson(reader)
                // An explicit JSON null for link is rejected here. An absent link is rejected
                // after the loop with a different error.
                3 -> link = linkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link",
                        "link", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The other fields stay null when their keys are absent.
        return Action.OpenGooglePlayAction(
                label = label,
                color = color,
                style = style,
                link = link ?: throw Util.missingProperty("link", "link", reader)
        )
    }

    override fun toJson(writer: JsonWriter, action: Action.OpenGooglePlayAction?) {
        // A null value must be handled by a `nullSafe()` wrapper, not by this adapter.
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
        writer.name("link")
        linkAdapter.toJson(writer, action.link)
        writer.endObject()
    }
}
