/*
 * Maps SerializedGroupItem.File to a JSON object holding absoluteFilePath and parentDirectoryName,
 * both of which are required strings. A single String adapter serves both fields for reading and
 * writing. fromJson collects the fields in any order before constructing the object, and toJson
 * writes them back in declaration order.
 */
package com.avast.android.cleaner.autoclean

import com.avast.android.cleaner.autoclean.SerializedGroupItem.File
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class SerializedGroupItem_FileJsonAdapter(moshi: Moshi) : JsonAdapter<File>() {
    private val options: JsonReader.Options = JsonReader.Options.of("absoluteFilePath", "parentDirectoryName")
    /**
     * Although this adapter is requested under the absoluteFilePath name, it is reused for
     * parentDirectoryName because both are plain String values.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "absoluteFilePath")

    /**
     * 46 is 21 prefix characters, 24 for the label and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("SerializedGroupItem.File").append(')')
    }

    override fun fromJson(reader: JsonReader): File {
        var absoluteFilePath: String? = null
        var parentDirectoryName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"parentDirectoryName":"b","size":3,"absoluteFilePath":"/x/b/c"} sets index
            // 1 first, skips size through the -1 branch, then sets index 0, giving File("/x/b/c",
            // "b").
            when (reader.selectName(options)) {
                0 -> absoluteFilePath = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("absoluteFilePath", "absoluteFilePath", reader)
                1 -> parentDirectoryName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("parentDirectoryName", "parentDirectoryName", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If either field is missing after the loop, missingProperty aborts with that field's
        // name; no default value is substituted.
        return File(
            absoluteFilePath = absoluteFilePath ?: throw Util.missingProperty("absoluteFilePath", "absoluteFilePath",
                    reader),
            parentDirectoryName = parentDirectoryName ?: throw Util.missingProperty("parentDirectoryName",
                    "parentDirectoryName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, file: File?) {
        // Writing a null File is an error here, because null handling belongs to a nullSafe()
        // wrapper.
        if (file == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("absoluteFilePath")
        stringAdapter.toJson(writer, file.absoluteFilePath)
        writer.name("parentDirectoryName")
        stringAdapter.toJson(writer, file.parentDirectoryName)
        writer.endObject()
    }
}
