/*
 * Reads and writes SerializedGroupItem.Directory as a JSON object with the keys name and
 * parentPath. On read, name is mandatory. parentPath may be null or absent, and in either case it
 * stays null, matching the nullable property.
 */
package com.avast.android.cleaner.autoclean

import com.avast.android.cleaner.autoclean.SerializedGroupItem.Directory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class SerializedGroupItem_DirectoryJsonAdapter(moshi: Moshi) : JsonAdapter<Directory>() {
    /**
     * Option indices 0 and 1 correspond to the name and parentPath branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "parentPath")
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * A separate String adapter is kept for each property, although both resolve to the same
     * String type with no qualifiers.
     */
    private val parentPathAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "parentPath")

    /**
     * 51 equals the 21 prefix characters plus the 29-character label plus the closing parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("SerializedGroupItem.Directory").append(')')
    }

    override fun fromJson(reader: JsonReader): Directory {
        var name: String? = null
        var parentPath: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nameAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                // Unlike name, this field has no null check, so a JSON null for parentPath is kept
                // as null.
                1 -> parentPath = parentPathAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"name":"DCIM"} yields Directory("DCIM", null), while {"parentPath":"/a"}
        // throws missingProperty for name.
        return Directory(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            parentPath = parentPath
        )
    }

    override fun toJson(writer: JsonWriter, directory: Directory?) {
        if (directory == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, directory.name)
        writer.name("parentPath")
        // parentPath is passed through even when it is null, so the null case is left to the
        // String adapter that Moshi supplied.
        parentPathAdapter.toJson(writer, directory.parentPath)
        writer.endObject()
    }
}
