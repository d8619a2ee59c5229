/*
 * Reads and writes GoogleProductLicense as a JSON object holding one required string, orderId,
 * through Moshi. fromJson skips unknown names and rejects an explicit null immediately. It reports
 * a missing orderId only after the object is closed. toJson writes the single field and refuses a
 * null license.
 */
package com.avast.android.my

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [GoogleProductLicense].
 */
class GoogleProductLicenseJsonAdapter(moshi: Moshi) : JsonAdapter<GoogleProductLicense>() {

    private val options: Options =
        Options.of("orderId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "orderId")

    /**
     * 42 matches the exact output: 21 prefix characters, 20 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("GoogleProductLicense").append(')')
    }

    override fun fromJson(reader: JsonReader): GoogleProductLicense {
        reader.beginObject()
        var orderId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If orderId appears twice, the later value wins.
                0 -> orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "orderId", "orderId", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects included, so the next
                    // hasNext sees the following name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GoogleProductLicense(
            orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, license: GoogleProductLicense?) {
        if (license == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("orderId")
        stringAdapter.toJson(writer, license.orderId)
        writer.endObject()
    }

}
