/*
 * Reads and writes AlphaProductLicense as a JSON object with Moshi. fromJson accepts names in any
 * order, matches them through options by index and skips unknown ones. It builds the license only
 * after the object closes, so walletKey and containerId must be present and non-null, while
 * productEdition may be null or absent. toJson always writes all three names in a fixed order.
 */
package com.avast.android.my

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [AlphaProductLicense].
 */
class AlphaProductLicenseJsonAdapter(moshi: Moshi) : JsonAdapter<AlphaProductLicense>() {

    /**
     * Indices 0, 1 and 2 here must match the when branches in fromJson.
     */
    private val options: Options =
        Options.of("productEdition", "walletKey", "containerId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "productEdition")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "walletKey")

    /**
     * 41 is the exact length: 21 for the prefix, 19 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("AlphaProductLicense").append(')')
    }

    override fun fromJson(reader: JsonReader): AlphaProductLicense {
        reader.beginObject()
        var productEdition: String? = null
        var walletKey: String? = null
        var containerId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> productEdition = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null throws unexpectedNull at once; a repeated name simply
                // overwrites the earlier value.
                1 -> walletKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "walletKey", "walletKey", reader
                )
                2 -> containerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "containerId", "containerId", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required name that never appeared in the object is reported here through
        // missingProperty.
        return AlphaProductLicense(
            productEdition = productEdition,
            walletKey = walletKey ?: throw Util.missingProperty("walletKey", "walletKey", reader),
            containerId = containerId ?: throw Util.missingProperty("containerId", "containerId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, license: AlphaProductLicense?) {
        if (license == null) {
            // Null is rejected rather than written; nullable values need the adapter wrapped with
            // nullSafe.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("productEdition")
        nullableStringAdapter.toJson(writer, license.productEdition)
        writer.name("walletKey")
        stringAdapter.toJson(writer, license.walletKey)
        writer.name("containerId")
        stringAdapter.toJson(writer, license.containerId)
        writer.endObject()
    }
}
