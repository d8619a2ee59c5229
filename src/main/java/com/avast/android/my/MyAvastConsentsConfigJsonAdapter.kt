/*
 * Reads and writes MyAvastConsentsConfig as a JSON object with the fields deviceName, consents and
 * productLicense. At construction, three adapters are taken from the given Moshi: one for String
 * and one each for the nested MyAvastConsents and ProductLicense types. Moshi decides the JSON
 * shape of those nested types. fromJson accepts the fields in any order and builds the object only
 * after the closing brace.
 */
package com.avast.android.my

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Serialize and deserialize the consents configuration
 */
class MyAvastConsentsConfigJsonAdapter(moshi: Moshi) : JsonAdapter<MyAvastConsentsConfig>() {
    /**
     * The positions in this list must match the 0, 1 and 2 branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("deviceName", "consents", "productLicense")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(), "deviceName"
    )
    private val consentsAdapter: JsonAdapter<MyAvastConsents> =
        moshi.adapter<MyAvastConsents>(
            MyAvastConsents::class.java,
            emptySet(), "consents"
        )
    /**
     * The adapter is requested for the declared type ProductLicense, not for a subclass, so how
     * subclasses are told apart depends on the adapter Moshi returns.
     */
    private val productLicenseAdapter: JsonAdapter<ProductLicense> =
        moshi.adapter<ProductLicense>(
            ProductLicense::class.java,
            emptySet(), "productLicense"
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "MyAvastConsentsConfig" + ")"
    }

    override fun fromJson(reader: JsonReader): MyAvastConsentsConfig {
        reader.beginObject()
        var deviceName: String? = null
        var consents: MyAvastConsents? = null
        var productLicense: ProductLicense? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for any of the three fields throws at once. A repeated
                    // key overwrites its earlier value.
                    deviceName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "deviceName", "deviceName",
                        reader
                    )
                }
                1 -> {
                    consents = consentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "consents", "consents",
                        reader
                    )
                }
                2 -> {
                    productLicense = productLicenseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "productLicense", "productLicense",
                        reader
                    )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three fields are required. They are checked in the order deviceName, consents,
        // productLicense, so the error names the first missing one in that order.
        return MyAvastConsentsConfig(
            deviceName = deviceName ?: throw Util.missingProperty(
                "deviceName",
                "deviceName", reader
            ),
            consents = consents ?: throw Util.missingProperty("consents", "consents", reader),
            productLicense = productLicense ?: throw Util.missingProperty(
                "productLicense",
                "productLicense", reader
            )
        )
    }

    /**
     * Always writes all three keys in a fixed order. A null config is rejected instead of being
     * written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: MyAvastConsentsConfig?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("deviceName")
        stringAdapter.toJson(writer, value_.deviceName)
        writer.name("consents")
        consentsAdapter.toJson(writer, value_.consents)
        writer.name("productLicense")
        productLicenseAdapter.toJson(writer, value_.productLicense)
        writer.endObject()
    }
}
