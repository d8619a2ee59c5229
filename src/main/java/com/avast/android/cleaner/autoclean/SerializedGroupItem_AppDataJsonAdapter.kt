/*
 * Converts SerializedGroupItem.AppData to and from a JSON object with the keys packageName and
 * dataType. Each value is delegated to a Moshi adapter obtained once, at construction. Reading
 * accepts the keys in any order, skips unknown keys, and throws on a null or absent field. Writing
 * always emits both keys in a fixed order.
 */
package com.avast.android.cleaner.autoclean

import com.avast.android.cleaner.autoclean.SerializedGroupItem.AppData
import com.avast.android.cleanercore.internal.directorydb.model.DataType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class SerializedGroupItem_AppDataJsonAdapter(moshi: Moshi) : JsonAdapter<AppData>() {
    /**
     * Index order here must match the when branches in fromJson: 0 is packageName and 1 is
     * dataType.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("packageName", "dataType")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "packageName")
    private val dataTypeAdapter: JsonAdapter<DataType> = moshi.adapter(DataType::class.java, emptySet(), "dataType")

    /**
     * The capacity 49 is the exact length of the result: 21 characters of prefix, 27 for the class
     * label and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("SerializedGroupItem.AppData").append(')')
    }

    override fun fromJson(reader: JsonReader): AppData {
        var packageName: String? = null
        var dataType: DataType? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // When the name matches no option, selectName returns -1 without consuming it, which
            // is why that branch calls skipName before skipValue; a repeated key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here with unexpectedNull. This is kept apart
                // from a key that never appears, which is caught after the loop.
                0 -> packageName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("packageName", "packageName", reader)
                1 -> dataType = dataTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("dataType", "dataType", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field that is still null at this point means its key was absent, so missingProperty
        // throws instead of building a partial object.
        return AppData(
            packageName = packageName ?: throw Util.missingProperty("packageName", "packageName", reader),
            dataType = dataType ?: throw Util.missingProperty("dataType", "dataType", reader)
        )
    }

    override fun toJson(writer: JsonWriter, data: AppData?) {
        // Null input is refused rather than written as JSON null; callers that need null must wrap
        // the adapter with nullSafe().
        if (data == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("packageName")
        stringAdapter.toJson(writer, data.packageName)
        writer.name("dataType")
        dataTypeAdapter.toJson(writer, data.dataType)
        writer.endObject()
    }
}
