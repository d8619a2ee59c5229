/*
 * Converts a `SimpleCard.CardSimpleTopic` to and from a JSON object, delegating each field to a
 * Moshi adapter chosen by its type. `fromJson` reads the keys in any order into local variables
 * and tracks which of `id`, `slot` and `weight` were present in the bit mask `mask0`. When all
 * three were present it calls the constructor directly. Otherwise it calls a reflectively found
 * constructor that takes the mask, and caches that constructor in a field. `toJson` writes every
 * field back under its JSON key.
 */
package com.avast.android.feed.data.definition

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SimpleCard_CardSimpleTopicJsonAdapter(moshi: Moshi) : JsonAdapter<SimpleCard.CardSimpleTopic>() {
  /**
   * The position of each name here is the index that `selectName` returns, so it must match the
   * branch numbers in `fromJson`. Any other key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "analytics", "slot",
      "weight", "conditions", "title", "topicTitle", "topicIcon", "text", "icon", "action")

  /**
   * This one Int adapter is shared by `id`, `slot` and `weight`.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val analyticsInfoAdapter: JsonAdapter<AnalyticsInfo> = moshi.adapter(AnalyticsInfo::class.java, emptySet(), "analyticsInfo")

  private val conditionsAdapter: JsonAdapter<List<Condition>> = moshi.adapter(Types.newParameterizedType(List::class.java, Condition::class.java), emptySet(), "conditions")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "topicTitle")

  private val actionAdapter: JsonAdapter<Action> = moshi.adapter(Action::class.java, emptySet(), "action")

  /**
   * Written once the reflective lookup succeeds. Concurrent first calls may each look it up and
   * store the same constructor, and the volatile write makes the cached value visible to other
   * threads.
   */
  @Volatile
  private var constructor: Constructor<SimpleCard.CardSimpleTopic>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("SimpleCard.CardSimpleTopic").append(')') }

  override fun fromJson(reader: JsonReader): SimpleCard.CardSimpleTopic {
    // These zeros are only placeholders that keep the later `!!` from failing. Whether a value was
    // actually read is tracked by `mask0`.
    var id: Int? = 0
    var slot: Int? = 0
    var weight: Int? = 0
    var analyticsInfo: AnalyticsInfo? = null
    var conditions: List<Condition>? = null
    var title: String? = null
    var topicTitle: String? = null
    var topicIcon: String? = null
    var text: String? = null
    var icon: String? = null
    var action: Action? = null
    // All 32 bits start set. Reading `id`, `slot` or `weight` clears bit 0, 2 or 3, matching those
    // parameters' positions in the constructor.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed with their whole value, including nested objects, so reading
          // stays aligned.
          reader.skipValue()
        }
        0 -> {
          // A JSON null throws here as an unexpected null, while an absent key throws later as a
          // missing property. The first argument is the property name and the second is the JSON
          // key.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and (0x00000001).inv()
        }
        // The JSON key `analytics` fills the property `analyticsInfo`.
        1 -> analyticsInfo = analyticsInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("analyticsInfo", "analytics", reader)
        2 -> {
          slot = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slot", "slot", reader)
          mask0 = mask0 and (0x00000004).inv()
        }
        3 -> {
          weight = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weight", "weight", reader)
          mask0 = mask0 and (0x00000008).inv()
        }
        4 -> conditions = conditionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("conditions", "conditions", reader)
        5 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        // These nullable fields stay null both when the key is absent and when its value is null.
        6 -> topicTitle = nullableStringAdapter.fromJson(reader)
        7 -> topicIcon = nullableStringAdapter.fromJson(reader)
        8 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        9 -> icon = nullableStringAdapter.fromJson(reader)
        10 -> action = actionAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // With all three keys read, the mask is ~1 & ~4 & ~8 = -14. If `weight` were absent, the mask
    // would be -6, bit 3 would stay set, and the else branch would run.
    if (mask0 == (0x00000008).inv() and (0x00000004).inv() and (0x00000001).inv()) {
      return SimpleCard.CardSimpleTopic(
          id = id!!,
          analyticsInfo = analyticsInfo ?: throw Util.missingProperty("analyticsInfo", "analytics", reader),
          slot = slot!!,
          weight = weight!!,
          conditions = conditions ?: throw Util.missingProperty("conditions", "conditions", reader),
          title = title ?: throw Util.missingProperty("title", "title", reader),
          topicTitle = topicTitle,
          topicIcon = topicIcon,
          text = text ?: throw Util.missingProperty("text", "text", reader),
          icon = icon,
          action = action
      )
    } else {
      // The constructor takes the ten properties, then the mask as an Int, then the marker type,
      // so its parameter list must mirror the property order exactly.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SimpleCard.CardSimpleTopic> = this.constructor ?:
          SimpleCard.CardSimpleTopic::class.java.getDeclaredConstructor(
              Int::class.java,
              AnalyticsInfo::class.java,
              Int::class.java,
              Int::class.java,
              List::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              Action::class.java,
              Int::class.java,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                  this.constructor = it }
      // The remaining set bits in `mask0` tell the constructor which parameters to replace with
      // their defaults. The final null fills the marker parameter.
      return localConstructor.newInstance(
          id,
          analyticsInfo ?: throw Util.missingProperty("analyticsInfo", "analytics", reader),
          slot,
          weight,
          conditions ?: throw Util.missingProperty("conditions", "conditions", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          topicTitle,
          topicIcon,
          text ?: throw Util.missingProperty("text", "text", reader),
          icon,
          action,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SimpleCard.CardSimpleTopic?) {
    if (value_ == null) {
      // Null input is rejected rather than written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are always written in this fixed order, including nullable fields whose values are
    // null.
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
    stringAdapter.toJson(writer, value_.title)
    writer.name("topicTitle")
    nullableStringAdapter.toJson(writer, value_.topicTitle)
    writer.name("topicIcon")
    nullableStringAdapter.toJson(writer, value_.topicIcon)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.name("action")
    actionAdapter.toJson(writer, value_.action)
    writer.endObject()
  }
}
