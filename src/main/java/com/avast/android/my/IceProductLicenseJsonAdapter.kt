/*
 * Converts an IceProductLicense to and from a JSON object whose only field is the "licenseNumber"
 * string. The constructor gets a String adapter from the given Moshi once, and both directions
 * hand the field's value to it. The class keeps no state between calls.
 */
package com.avast.android.my

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Serialize and deserialize ICE product license information
 */
class IceProductLicenseJsonAdapter(moshi: Moshi) : JsonAdapter<IceProductLicense>() {
    /**
     * Index 0 from selectName stands for "licenseNumber", and the when branch below relies on that
     * position.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("licenseNumber")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(), "licenseNumber"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "IceProductLicense" + ")"
    }

    override fun fromJson(reader: JsonReader): IceProductLicense {
        reader.beginObject()
        var licenseNumber: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here instead of being stored, so null never
                    // reaches the constructor. If the key appears twice, the last value wins.
                    licenseNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "licenseNumber", "licenseNumber",
                        reader
                    )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well leaves the reader at the next name, so extra keys
                    // never break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, licenseNumber is still null and missingProperty throws, so
        // "{}" fails.
        return IceProductLicense(
            licenseNumber = licenseNumber ?: throw Util.missingProperty(
                "licenseNumber",
                "licenseNumber", reader
            )
        )
    }

    /**
     * Writes the object as {"licenseNumber": ...}. A null license is rejected instead of being
     * written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: IceProductLicense?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("licenseNumber")
        stringAdapter.toJson(writer, value_.licenseNumber)
        writer.endObject()
    }
}
