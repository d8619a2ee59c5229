/*
 * Reads and writes Action.MailtoAction as a JSON object through Moshi. fromJson walks the object
 * key by key, resolving each name to an index in a fixed Options table, keeping values in nullable
 * locals and skipping keys it does not recognise. toJson emits the six fields under their JSON
 * names in the same order. A single string adapter handles every field, since all of them are
 * nullable strings.
 */
package com.avast.android.feed.data.definition

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class Action_MailtoActionJsonAdapter(moshi: Moshi) : JsonAdapter<Action.MailtoAction>() {
    /**
     * Index order must match the when branches in fromJson; here each JSON name equals its
     * property name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "color", "style", "bodyText", "recipient",
            "subject")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "label")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("Action.MailtoAction").append(')') }

    override fun fromJson(reader: JsonReader): Action.MailtoAction {
        var label: String? = null
        var color: String? = null
        var style: String? = null
        var bodyText: String? = null
        var recipient: String? = null
        var subject: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's position in options, or -1 when it is absent; "recipient"
            // yields 4 and fills recipient.
            when (reader.selectName(options)) {
                0 -> label = stringAdapter.fromJson(reader)
                1 -> color = stringAdapter.fromJson(reader)
                2 -> style = stringAdapter.fromJson(reader)
                3 -> bodyText = stringAdapter.fromJson(reader)
                4 -> recipient = stringAdapter.fromJson(reader)
                5 -> subject = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it and its value.
                    reader.skipName()
                    // Skipping the name and then its value moves past the whole pair, so extra
                    // keys in the input are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Nothing is required, so a missing key simply leaves its field null; {} produces an
        // action with six nulls.
        return Action.MailtoAction(label, color, style, bodyText, recipient, subject)
    }

    override fun toJson(writer: JsonWriter, value: Action.MailtoAction?) {
        if (value == null) {
            // Null input is rejected outright rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("color")
        stringAdapter.toJson(writer, value.color)
        writer.name("style")
        stringAdapter.toJson(writer, value.style)
        writer.name("bodyText")
        stringAdapter.toJson(writer, value.bodyText)
        writer.name("recipient")
        stringAdapter.toJson(writer, value.recipient)
        writer.name("subject")
        stringAdapter.toJson(writer, value.subject)
        // Closes the object opened above; the key order written matches the options order read by
        // fromJson.
        writer.endObject()
    }
}
