/*
 * Parses and writes CampaignAction.OpenOverlayAction as a flat JSON object with seven string keys.
 * fromJson accepts the keys in any order and matches each against options to pick a branch. It
 * fills nullable locals, skips unknown keys and constructs the action after endObject. The three
 * display fields pass through unchecked, while the four identifiers must be present and non-null.
 * toJson follows the declared property order.
 */
package com.avast.android.feed.data.definition

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * {@link JsonAdapter} for {@link CampaignAction.OpenOverlayAction}.
 *
 *
 */
public class CampaignAction_OpenOverlayActionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CampaignAction.OpenOverlayAction>() {
  /**
   * The index order must match the when in fromJson: label through style are 0 to 2, and the four
   * required identifiers are 3 to 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label",
      "color",
      "style",
      "intentAction",
      "campaignCategory",
      "campaignId",
      "campaignOverlayId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "label")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "intentAction")

  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("CampaignAction.OpenOverlayAction").append(')')
  }

  public override fun fromJson(reader: JsonReader): CampaignAction.OpenOverlayAction {
    var label: String? = null
    var color: String? = null
    var style: String? = null
    var intentAction: String? = null
    var campaignCategory: String? = null
    var campaignId: String? = null
    var campaignOverlayId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a name not in options; when a key appears twice, the later value
      // overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> label = nullableStringAdapter.fromJson(reader)
        1 -> color = nullableStringAdapter.fromJson(reader)
        2 -> style = nullableStringAdapter.fromJson(reader)
        // A JSON null for a required key throws here, so {"intentAction":null} fails even if every
        // other key is valid.
        3 -> intentAction = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("intentAction", "intentAction", reader)
        4 -> campaignCategory = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("campaignCategory", "campaignCategory", reader)
        5 -> campaignId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("campaignId", "campaignId", reader)
        6 -> campaignOverlayId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("campaignOverlayId", "campaignOverlayId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object holding only label, intentAction and campaignCategory reaches this point
    // with campaignId null and throws missingProperty for campaignId, with color and style left
    // null.
    return CampaignAction.OpenOverlayAction(
        label = label,
        color = color,
        style = style,
        intentAction = intentAction ?: throw Util.missingProperty("intentAction", "intentAction",
            reader),
        campaignCategory = campaignCategory ?: throw
            Util.missingProperty("campaignCategory", "campaignCategory", reader),
        campaignId = campaignId ?: throw Util.missingProperty("campaignId", "campaignId", reader),
        campaignOverlayId = campaignOverlayId ?: throw
            Util.missingProperty("campaignOverlayId", "campaignOverlayId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: CampaignAction.OpenOverlayAction?) {
    // A null value is refused outright because no object can be written for it; callers that need
    // null output wrap this adapter with nullSafe.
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
    writer.name("campaignId")
    stringAdapter.toJson(writer, value.campaignId)
    writer.name("campaignOverlayId")
    stringAdapter.toJson(writer, value.campaignOverlayId)
    writer.endObject()
  }
}
