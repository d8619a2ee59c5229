/*
 * Converts GraphicCard.CardImageCentered to and from JSON objects with Moshi, handing each
 * property's value to a typed adapter obtained once from the Moshi instance given at construction.
 * fromJson reads keys in any order into local variables and keeps a bit mask of which defaulted
 * constructor parameters were seen. It then calls the primary constructor directly, or calls the
 * Kotlin defaults constructor when some were absent; that constructor is found by reflection and
 * cached. toJson writes every property under its JSON key in a fixed order, using "analytics" as
 * the key for analyticsInfo.
 */
package com.avast.android.feed.data.definition

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GraphicCard_CardImageCenteredJsonAdapter(moshi: Moshi) :
        JsonAdapter<GraphicCard.CardImageCentered>() {
  /**
   * selectName returns a key's index in this list, and the when branches in fromJson match on
   * those indices, so the two orders must stay aligned; a key not listed yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "analytics", "slot",
      "weight", "conditions", "title", "text", "image", "action", "leftRibbonColor",
      "leftRibbonText", "rightRibbonColor", "rightRibbonText")

  /**
   * One primitive-int adapter is shared by id, slot and weight.
   */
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
   * This nullable String adapter is shared by text, image and all four ribbon fields, so a JSON
   * null for any of them is stored as null. Title instead goes through titleAdapter and throws on
   * null.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "text")

  private val actionAdapter: JsonAdapter<Action?> = moshi.adapter(Action::class.java, emptySet(),
      "action")

  @Volatile
  private var cachedConstructor: Constructor<GraphicCard.CardImageCentered>? = null

  override fun toString(): String = buildString {
      append("GeneratedJsonAdapter(").append("GraphicCard.CardImageCentered").append(')')
    }

  override fun fromJson(reader: JsonReader): GraphicCard.CardImageCentered {
    // The 0 values for id, slot and weight are placeholders: if their key is absent, the matching
    // mask bit stays set and the defaults constructor replaces the 0 with the declared default.
    var id: Int? = 0
    var analyticsInfo: AnalyticsInfo? = null
    var slot: Int? = 0
    var weight: Int? = 0
    var conditions: List<Condition>? = null
    var title: String? = null
    var text: String? = null
    var image: String? = null
    var action: Action? = null
    var leftRibbonColor: String? = null
    var leftRibbonText: String? = null
    var rightRibbonColor: String? = null
    var rightRibbonText: String? = null
    // -1 has all 32 bits set, meaning every defaulted parameter is still missing; bit 0 is cleared
    // for id, bit 2 for slot and bit 3 for weight, matching their parameter positions.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null for id throws rather than falling back to the default; a repeated key
            // simply overwrites the earlier value.
            id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
            mask0 = mask0 and 0xfffffffe.toInt() 
        }
        // analyticsInfo has no mask bit, so it is required: a null throws here and a missing key
        // throws once the object is closed.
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
        4 -> conditions =
            conditionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("conditions",
            "conditions", reader)
        5 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        6 -> text = stringAdapter.fromJson(reader)
        7 -> image = stringAdapter.fromJson(reader)
        8 -> action = actionAdapter.fromJson(reader)
        9 -> leftRibbonColor = stringAdapter.fromJson(reader)
        10 -> leftRibbonText = stringAdapter.fromJson(reader)
        11 -> rightRibbonColor = stringAdapter.fromJson(reader)
        12 -> rightRibbonText = stringAdapter.fromJson(reader)
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // Skipping both the name and its value keeps the reader positioned on the next key, so
            // extra keys never fail parsing.
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff2 is -1 with exactly bits 0, 2 and 3 removed, so equality means id, slot and weight
    // were all read. Example: JSON with id and slot but no weight leaves mask0 = 0xfffffffa, so
    // the reflective branch runs and weight gets its default.
    if (mask0 == 0xfffffff2.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return GraphicCard.CardImageCentered(
          id = id!!,
          analyticsInfo = analyticsInfo ?: throw Util.missingProperty("analyticsInfo", "analytics",
              reader),
          slot = slot!!,
          weight = weight!!,
          conditions = conditions ?: throw Util.missingProperty("conditions", "conditions", reader),
          title = title ?: throw Util.missingProperty("title", "title", reader),
          text = text,
          image = image,
          action = action,
          leftRibbonColor = leftRibbonColor,
          leftRibbonText = leftRibbonText,
          rightRibbonColor = rightRibbonColor,
          rightRibbonText = rightRibbonText
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.cachedConstructor ?:
          GraphicCard.CardImageCentered::class.java.getDeclaredConstructor(Int::class.java,
              AnalyticsInfo::class.java, Int::class.java, Int::class.java, List::class.java,
              String::class.java, String::class.java, String::class.java, Action::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor =
              it }
      // Arguments follow the parameter order: thirteen properties, then mask0, whose set bits tell
      // the constructor which parameters to replace with defaults, then null for the marker.
      // Required properties are checked here too, so a missing title still throws missingProperty.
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
          leftRibbonColor,
          leftRibbonText,
          rightRibbonColor,
          rightRibbonText,
          mask0,
          null
      )
    }
  }

  /**
   * A null card is rejected; callers needing null output must wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: GraphicCard.CardImageCentered?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Keys are written in constructor order, using the same names the options list reads.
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
    writer.name("leftRibbonColor")
    stringAdapter.toJson(writer, value_.leftRibbonColor)
    writer.name("leftRibbonText")
    stringAdapter.toJson(writer, value_.leftRibbonText)
    writer.name("rightRibbonColor")
    stringAdapter.toJson(writer, value_.rightRibbonColor)
    writer.name("rightRibbonText")
    stringAdapter.toJson(writer, value_.rightRibbonText)
    writer.endObject()
  }
}
