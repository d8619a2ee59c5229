/*
 * Serializes SerializedGroupItem.UninstalledApp as a JSON object with packageName and appName, and
 * rebuilds the object from such JSON. Both values go through one shared String adapter, and both
 * are required. fromJson throws on an explicit null as soon as it is read, and on an absent key
 * once the object ends.
 */
package com.avast.android.cleaner.autoclean

import com.avast.android.cleaner.autoclean.SerializedGroupItem.UninstalledApp
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class SerializedGroupItem_UninstalledAppJsonAdapter(moshi: Moshi) : JsonAdapter<UninstalledApp>() {
    /**
     * A key's position in this list is the index selectName returns: packageName is 0 and appName
     * is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("packageName", "appName")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "packageName")

    /**
     * The hint 56 is the full length: 21 prefix characters, the 34-character label and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("SerializedGroupItem.UninstalledApp").append(')')
    }

    override fun fromJson(reader: JsonReader): UninstalledApp {
        var packageName: String? = null
        var appName: String? = null

        reader.beginObject()
        // Unknown keys are skipped in full, so extra fields in the JSON do not break reading; a
        // repeated known key keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> packageName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("packageName", "packageName", reader)
                1 -> appName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("appName", "appName", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"packageName":"p"} ends the loop with appName still null, so missingProperty
        // is thrown for appName.
        return UninstalledApp(
            packageName = packageName ?: throw Util.missingProperty("packageName", "packageName", reader),
            appName = appName ?: throw Util.missingProperty("appName", "appName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, app: UninstalledApp?) {
        // A null app throws NullPointerException instead of being written as JSON null.
        if (app == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("packageName")
        stringAdapter.toJson(writer, app.packageName)
        writer.name("appName")
        stringAdapter.toJson(writer, app.appName)
        writer.endObject()
    }
}
