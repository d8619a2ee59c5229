/*
 * Reads and writes a VisibleCache as a JSON object with two string fields, packageName and
 * appName, through Moshi. fromJson walks the object's names, matches each against a fixed options
 * list by index, and collects both values in locals. It builds the object only after endObject, so
 * a field that is missing or null makes the read fail instead of producing a partial object.
 * toJson writes the same two names in a fixed order and rejects a null value.
 */
package com.avast.android.cleaner.autoclean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SerializedGroupItem_VisibleCacheJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SerializedGroupItem.VisibleCache>() {
  /**
   * selectName returns indices in this order, 0 for packageName and 1 for appName, so any
   * reordering here must be mirrored in the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("packageName", "appName")

  /**
   * One String adapter serves both fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "packageName")

  public override fun toString(): String = "GeneratedJsonAdapter(" +
      "SerializedGroupItem.VisibleCache" + ")"

  public override fun fromJson(reader: JsonReader): SerializedGroupItem.VisibleCache {
    var packageName: String? = null
    var appName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A name that is not in options yields -1, and skipping both the name and its value keeps
      // the reader on the next property.
      when (reader.selectName(options)) {
        0 -> packageName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("packageName",
            "packageName", reader)
        1 -> appName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appName",
            "appName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key overwrites the earlier value, and an absent key fails here rather than
    // defaulting to any string.
    return SerializedGroupItem.VisibleCache(
        packageName = packageName ?: throw Util.missingProperty("packageName", "packageName",
            reader),
        appName = appName ?: throw Util.missingProperty("appName", "appName", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: SerializedGroupItem.VisibleCache?) {
    // Null is refused; callers that need nullable output wrap this adapter with nullSafe().
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("packageName")
    stringAdapter.toJson(writer, `value`.packageName)
    writer.name("appName")
    stringAdapter.toJson(writer, `value`.appName)
    writer.endObject()
  }
}
