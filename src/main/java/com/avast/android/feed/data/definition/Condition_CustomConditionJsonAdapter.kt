/*
 * Converts Condition.CustomCondition to and from JSON where type is required and op and value are
 * optional strings. fromJson tracks in a bit mask whether op and value appeared. When both did, it
 * calls the constructor directly; otherwise it uses a cached reflective constructor that applies
 * the Kotlin defaults for the missing ones.
 */
package com.avast.android.feed.data.definition

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Condition_CustomConditionJsonAdapter(moshi: Moshi) :
    JsonAdapter<Condition.CustomCondition>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type",
            "op", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "type")

    /**
     * Unlike stringAdapter, this one lets an explicit JSON null through, so op and value may be
     * read as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "operator")

    @Volatile
    private var constructorRef: Constructor<Condition.CustomCondition>? = null

    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("Condition.CustomCondition").append(')') }

    override fun fromJson(reader: JsonReader): Condition.CustomCondition? {
        var type: String? = null
        var operator: String? = null
        var value: String? = null
        // The bit worth 2 tracks op and the bit worth 4 tracks value; type has no bit because it
        // has no default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                            "type", reader)
                1 -> {
                    operator = nullableStringAdapter.fromJson(reader)
                    // Clearing the bit even when the value read is null marks op as given, so the
                    // constructor gets that null rather than its default; both are null here
                    // anyway.
                    mask = mask and (2.inv())
                }
                2 -> {
                    value = nullableStringAdapter.fromJson(reader)
                    mask = mask and (4.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -7 is -1 with the bits worth 2 and 4 cleared, so both optional keys were present.
        if (mask == -7) {
            return Condition.CustomCondition(
                    type = type ?: throw Util.missingProperty("type", "type", reader),
                    operator = operator,
                    value = value
            )
        } else {
            // Example: an object holding only type leaves mask at -1, so both defaults apply; the
            // lookup result is cached in constructorRef for later calls.
            val localConstructor: Constructor<Condition.CustomCondition> =
                    this.constructorRef ?: Condition.CustomCondition::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, Int::class
                    .javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                    type ?: throw Util.missingProperty("type", "type", reader),
                        operator, value, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Condition.CustomCondition?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("op")
        nullableStringAdapter.toJson(writer, value.operator)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
