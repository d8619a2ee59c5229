/*
 * Converts AclProductInfo to and from a JSON object with the names sku, orderId and isAutoRenew.
 * It uses a String and a Boolean adapter that are taken from Moshi once, in the constructor.
 * Reading matches each name by its position in options and fills local variables. Writing always
 * emits all three names, even when a property is null.
 */
package com.avast.cleaner.billing.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AclProductInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AclProductInfo>() {
  /**
   * The order of these names must match the when branches 0, 1 and 2 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sku", "orderId", "isAutoRenew")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "sku")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isAutoRenew")

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("AclProductInfo").append(')')
  }

  /**
   * A name missing from the input leaves its property null. A name that appears twice keeps the
   * last value read.
   */
  override fun fromJson(reader: JsonReader): AclProductInfo {
    var sku: String? = null
    var orderId: String? = null
    var isAutoRenew: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> sku = stringAdapter.fromJson(reader)
        1 -> orderId = stringAdapter.fromJson(reader)
        2 -> isAutoRenew = booleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value of an unknown name is skipped as well, so the reader stays positioned at the
          // next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AclProductInfo(
        sku = sku,
        orderId = orderId,
        isAutoRenew = isAutoRenew
    )
  }

  override fun toJson(writer: JsonWriter, value: AclProductInfo?) {
    // A null top-level value is rejected here, not written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sku")
    stringAdapter.toJson(writer, value.sku)
    writer.name("orderId")
    stringAdapter.toJson(writer, value.orderId)
    writer.name("isAutoRenew")
    booleanAdapter.toJson(writer, value.isAutoRenew)
    writer.endObject()
  }
}
