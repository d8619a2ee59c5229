/*
 * Reads and writes Action.DeepLinkAction as a JSON object through Moshi. fromJson matches each key
 * against a fixed Options table by index, stores values in nullable locals, skips keys it does not
 * know and builds the action once the object closes. toJson writes every field under its JSON name
 * in the same order. One string adapter serves all five text fields, while the IntentExtra adapter
 * comes from the same Moshi instance, so whatever adapter is registered there handles the extras
 * object.
 */
package com.avast.android.feed.data.definition

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class Action_DeepLinkActionJsonAdapter(moshi: Moshi) : JsonAdapter<Action.DeepLinkAction>() {
    /**
     * Index order must match the when branches in fromJson; package and extras are the JSON names
     * for appPackage and intentExtra.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "color", "style", "package", "intentAction",
            "extras")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "label")

    private val intentExtraAdapter: JsonAdapter<IntentExtra?> =
            moshi.adapter(IntentExtra::class.java, emptySet(), "intentExtra")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("Action.DeepLinkAction").append(')')
    }

    override fun fromJson(reader: JsonReader): Action.DeepLinkAction {
        var label: String? = null
        var color: String? = null
        var style: String? = null
        var appPackage: String? = null
        var intentAction: String? = null
        var intentExtra: IntentExtra? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unlisted key; for
            // example "extras" gives 5 and reads an IntentExtra.
            when (reader.selectName(options)) {
                0 -> label = stringAdapter.fromJson(reader)
                1 -> color = stringAdapter.fromJson(reader)
                2 -> style = stringAdapter.fromJson(reader)
                3 -> appPackage = stringAdapter.fromJson(reader)
                4 -> intentAction = stringAdapter.fromJson(reader)
                5 -> intentExtra = intentExtraAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it and its value.
                    reader.skipName()
                    // Skipping both name and value keeps the reader positioned at the next key, so
                    // unknown keys never fail the parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys that never appeared stay null, so an empty object yields an action whose every
        // field is null.
        return Action.DeepLinkAction(label, color, style, appPackage, intentAction, intentExtra)
    }

    override fun toJson(writer: JsonWriter, value: Action.DeepLinkAction?) {
        if (value == null) {
            // The adapter does not accept null itself; callers needing null support wrap it with
            // nullSafe as the message says.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("color")
        stringAdapter.toJson(writer, value.color)
        writer.name("style")
        stringAdapter.toJson(writer, value.style)
        writer.name("package")
        stringAdapter.toJson(writer, value.appPackage)
        writer.name("intentAction")
        stringAdapter.toJson(writer, value.intentAction)
        writer.name("extras")
        // The JSON name here is extras, matching options index 5, so output read back by fromJson
        // lands in intentExtra again.
        intentExtraAdapter.toJson(writer, value.intentExtra)
        writer.endObject()
    }
}
