/*
 * Converts CampaignAction.OpenPurchaseScreenAction to and from a JSON object with Moshi. Reading
 * walks the object's keys once, matches each key against a fixed name table by index, and hands
 * each value to one of two string adapters. The action is built only after the object closes.
 * Writing emits all five keys in a fixed order.
 */
package com.avast.android.feed.data.definition

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CampaignAction_OpenPurchaseScreenActionJsonAdapter(moshi: Moshi) : JsonAdapter<CampaignAction.OpenPurchaseScreenAction>() {
  /**
   * The indices 0 to 4 follow this order, and the branches in fromJson depend on it, so reordering
   * these names would silently swap fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "color", "style", "intentAction",
      "campaignCategory")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "label")

  /**
   * This is the non-null string adapter for the two required fields, and the callers below reject
   * a null result from it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "intentAction")

  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("CampaignAction.OpenPurchaseScreenAction")
      append(')')
    }

  override fun fromJson(reader: JsonReader): CampaignAction.OpenPurchaseScreenAction {
    reader.beginObject()
    var label: String? = null
    var color: String? = null
    var style: String? = null
    var intentAction: String? = null
    var campaignCategory: String? = null
    while(reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> label = nullableStringAdapter.fromJson(reader)
        1 -> color = nullableStringAdapter.fromJson(reader)
        2 -> style = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null for intentAction throws here, while an absent key is only caught
        // after the loop.
        3 -> intentAction = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("intentAction", "intentAction", reader)
        4 -> campaignCategory = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("campaignCategory", "campaignCategory", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"intentAction":"x","campaignCategory":"y"} yields an action whose label, color
    // and style are null, and a missing required key throws.
    return CampaignAction.OpenPurchaseScreenAction(
        label = label,
        color = color,
        style = style,
        intentAction = intentAction ?: throw
            Util.missingProperty("intentAction", "intentAction", reader),
        campaignCategory = campaignCategory ?: throw
            Util.missingProperty("campaignCategory", "campaignCategory", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CampaignAction.OpenPurchaseScreenAction?) {
    // A null value is rejected, so callers must wrap this adapter with nullSafe to write nulls.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    nullableStringAdapter.toJson(writer, value.label)
    writer.name("color")
    nullableStringAdapter.toJson(writer, value.color)
    writer.name("style")
    nullableStringAdapter.toJson(writer, value.style)
    writer.name("intentAction")
    stringAdapter.toJson(writer, value.intentAction)
    writer.name("campaignCategory")
    stringAdapter.toJson(writer, value.campaignCategory)
    writer.endObject()
  }
}
