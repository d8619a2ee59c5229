/*
 * Converts GraphicCard.CardImageContent to and from JSON objects through Moshi, covering nine
 * keys: id, analytics, slot, weight, conditions, title, text, image and action. Reading collects
 * values into locals and records in mask0 which of id, slot and weight appeared. The card is then
 * built either directly or through the Kotlin defaults constructor, which is found by reflection
 * and cached after first use. Writing emits all nine keys in constructor order, and nested values
 * go through adapters fetched once from the Moshi instance passed in.
 */
package com.avast.android.feed.data.definition

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GraphicCard_CardImageContentJsonAdapter(moshi: Moshi) :
        JsonAdapter<GraphicCard.CardImageContent>() {
  /**
   * selectName maps a key to its index here, which the when in fromJson matches; reordering this
   * list without the branches would store values in the wrong variables.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "analytics", "slot",
      "weight", "conditions", "title", "text", "image", "action")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val analyticsInfoAdapter: JsonAdapter<AnalyticsInfo> =
      moshi.adapter(AnalyticsInfo::class.java, emptySet(), "analyticsInfo")

  private val conditionsAdapter: JsonAdapter<List<Condition>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Condition::class.java), emptySet(),
      "conditions")

  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Shared nullable adapter for text and image; title uses the separate non-null titleAdapter, so
   * only title rejects a JSON null.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "text")

  private val actionAdapter: JsonAdapter<Action?> = moshi.adapter(Action::class.java, emptySet(),
      "action")

  /**
   * Filled on the first reflective build and reused after that; concurrent first calls may each
   * perform the lookup.
   */
  @Volatile
  private var cachedConstructor: Constructor<GraphicCard.CardImageContent>? = null

  override fun toString(): String = buildString {
      append("GeneratedJsonAdapter(").append("GraphicCard.CardImageContent").append(')')
    }

  override fun fromJson(reader: JsonReader): GraphicCard.CardImageContent {
    // Zero for id, slot and weight only fills the slot; when a key is missing, its mask bit stays
    // set and the constructor substitutes the declared default.
    var id: Int? = 0
    var analyticsInfo: AnalyticsInfo? = null
    var slot: Int? = 0
    var weight: Int? = 0
    var conditions: List<Condition>? = null
    var title: String? = null
    var text: String? = null
    var image: String? = null
    var action: Action? = null
    // Starts with every bit set; reading id, slot or weight clears bit 0, 2 or 3, the positions of
    // those parameters.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null for id throws instead of using the default; if the key repeats, the
            // later value wins.
            id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
            mask0 = mask0 and 0xfffffffe.toInt() 
        }
        1 -> analyticsInfo =
            analyticsInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("analyticsInfo",
            "analytics", reader)
        2 -> {
            slot = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slot", "slot", reader)
            mask0 = mask0 and 0xfffffffb.toInt() 
        }
        3 -> {
            weight = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weight", "weight",
                reader)
            mask0 = mask0 and 0xfffffff7.toInt() 
        }
        // conditions, like analyticsInfo and title, has no default bit: a null throws here, and a
        // missing key throws after endObject.
        4 -> conditions =
            conditionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("conditions",
            "conditions", reader)
        5 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        6 -> text = stringAdapter.fromJson(reader)
        7 -> image = stringAdapter.fromJson(reader)
        8 -> action = actionAdapter.fromJson(reader)
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // The unknown key and its whole value are skipped, so extra keys do not fail parsing.
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: JSON carrying only id gives mask0 = 0xfffffffe, which differs from 0xfffffff2, so
    // slot and weight get their declared defaults through the reflective branch.
    if (mask0 == 0xfffffff2.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return GraphicCard.CardImageContent(
          id = id!!,
          analyticsInfo = analyticsInfo ?: throw Util.missingProperty("analyticsInfo", "analytics",
              reader),
          slot = slot!!,
          weight = weight!!,
          conditions = conditions ?: throw Util.missingProperty("conditions", "conditions", reader),
          title = title ?: throw Util.missingProperty("title", "title", reader),
          text = text,
          image = image,
          action = action
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.cachedConstructor ?:
          GraphicCard.CardImageContent::class.java.getDeclaredConstructor(Int::class.java,
              AnalyticsInfo::class.java, Int::class.java, Int::class.java, List::class.java,
              String::class.java, String::class.java, String::class.java, Action::class.java,
              Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor =
              it }
      // Nine property values come first, then mask0 to mark which parameters take defaults, then
      // null for the marker parameter; missing required properties still throw before the call.
      return localConstructor.newInstance(
          id,
          analyticsInfo ?: throw Util.missingProperty("analyticsInfo", "analytics", reader),
          slot,
          weight,
          conditions ?: throw Util.missingProperty("conditions", "conditions", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          text,
          image,
          action,
          mask0,
          null
      )
    }
  }

  /**
   * A null card throws; use nullSafe() to write null values.
   */
  override fun toJson(writer: JsonWriter, value_: GraphicCard.CardImageContent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("analytics")
    analyticsInfoAdapter.toJson(writer, value_.analyticsInfo)
    writer.name("slot")
    intAdapter.toJson(writer, value_.slot)
    writer.name("weight")
    intAdapter.toJson(writer, value_.weight)
    writer.name("conditions")
    conditionsAdapter.toJson(writer, value_.conditions)
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("image")
    stringAdapter.toJson(writer, value_.image)
    writer.name("action")
    actionAdapter.toJson(writer, value_.action)
    writer.endObject()
  }
}
