/*
 * Converts the CardXPromoImage card between JSON and its Kotlin object with Moshi. fromJson reads
 * fields in any order into locals and records in a bit mask which of id, slot and weight were
 * present. When all three were present it calls the constructor directly; otherwise it calls the
 * reflective defaults constructor so Kotlin defaults fill the gaps. analytics, conditions, title
 * and text are required, while image, action and icon may be null or absent, and toJson writes all
 * ten keys in a fixed order.
 */
package com.avast.android.feed.data.definition

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GraphicCard_CardXPromoImageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GraphicCard.CardXPromoImage>() {
  /**
   * selectName returns a name's index in this list, so the order here must match the branch
   * numbers in fromJson; a name not listed yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "analytics", "slot",
      "weight", "conditions", "title", "text", "image", "action", "icon")

  /**
   * Shared by id, slot and weight; a JSON null for any of them is rejected rather than turned into
   * a default.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

  private val analyticsInfoAdapter: JsonAdapter<AnalyticsInfo> =
      moshi.adapter<AnalyticsInfo>(AnalyticsInfo::class.java, emptySet(), "analyticsInfo")

  private val conditionsAdapter: JsonAdapter<List<Condition>> =
      moshi.adapter<List<Condition>>(Types.newParameterizedType(List::class.java, Condition::class.java),
      emptySet(), "conditions")

  /**
   * Also used for text, since both are non-null strings.
   */
  private val titleAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "title")

  /**
   * Also used for icon; unlike titleAdapter it lets a JSON null through.
   */
  private val imageAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "image")

  private val actionAdapter: JsonAdapter<Action?> = moshi.adapter<Action?>(Action::class.java, emptySet(),
      "action")

  /**
   * Caches the defaults constructor after its first reflective lookup; volatile so a value written
   * by one thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<GraphicCard.CardXPromoImage>? = null

  override fun toString(): String {
    // 49 is the exact length: 21 for the prefix, 27 for the type name and 1 for the bracket.
    return buildString(49) {
      append("GeneratedJsonAdapter(").append("GraphicCard.CardXPromoImage").append(')')
    }
  }

  override fun fromJson(reader: JsonReader): GraphicCard.CardXPromoImage {
    reader.beginObject()
    var id: Int? = 0
    // Starts with every bit set; bits 0, 2 and 3 are cleared as id, slot and weight are read,
    // matching their parameter positions.
    var mask0 = -1
    var slot: Int? = 0
    var weight: Int? = 0
    var analyticsInfo: AnalyticsInfo? = null
    var conditions: List<Condition>? = null
    var title: String? = null
    var text: String? = null
    var image: String? = null
    var action: Action? = null
    var icon: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> analyticsInfo = analyticsInfoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("analyticsInfo", "analytics", reader)
        2 -> {
          slot = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("slot", "slot", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          weight = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("weight", "weight", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> conditions = conditionsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("conditions", "conditions", reader)
        5 -> title = titleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("title", "title", reader)
        6 -> text = titleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("text", "text", reader)
        7 -> image = imageAdapter.fromJson(reader)
        8 -> action = actionAdapter.fromJson(reader)
        9 -> icon = imageAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff2 has exactly bits 0, 2 and 3 cleared, so all three defaulted fields were present.
    // Example: JSON without slot leaves mask0 at 0xfffffff6 with bit 2 still set, so the other
    // branch runs and the defaults constructor supplies slot's default, ignoring the placeholder
    // 0.
    return if (mask0 == 0xfffffff2.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      GraphicCard.CardXPromoImage(
        id = id as Int,
        analyticsInfo = analyticsInfo ?: throw Util.missingProperty("analyticsInfo", "analytics", reader),
        slot = slot as Int,
        weight = weight as Int,
        conditions = conditions ?: throw Util.missingProperty("conditions", "conditions", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader),
        image = image,
        action = action,
        icon = icon
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<GraphicCard.CardXPromoImage> = this.constructorRef ?:
          GraphicCard.CardXPromoImage::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          AnalyticsInfo::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          List::class.java, String::class.java, String::class.java, String::class.java,
          Action::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Any bit still set in mask0 tells the constructor to use that parameter's default, and the
      // trailing null fills the marker parameter. Required fields are checked before the call, so
      // a missing one throws missingProperty in either branch.
      localConstructor.newInstance(
          id,
          analyticsInfo ?: throw Util.missingProperty("analyticsInfo", "analytics", reader),
          slot,
          weight,
          conditions ?: throw Util.missingProperty("conditions", "conditions", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          text ?: throw Util.missingProperty("text", "text", reader),
          image,
          action,
          icon,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: GraphicCard.CardXPromoImage?) {
    // Only accepts non-null values; nullable use must go through nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("analytics")
    analyticsInfoAdapter.toJson(writer, value.analyticsInfo)
    writer.name("slot")
    intAdapter.toJson(writer, value.slot)
    writer.name("weight")
    intAdapter.toJson(writer, value.weight)
    writer.name("conditions")
    conditionsAdapter.toJson(writer, value.conditions)
    writer.name("title")
    titleAdapter.toJson(writer, value.title)
    writer.name("text")
    titleAdapter.toJson(writer, value.text)
    writer.name("image")
    // image, action and icon may be null; whether a null is written depends on the writer's
    // serializeNulls setting.
    imageAdapter.toJson(writer, value.image)
    writer.name("action")
    actionAdapter.toJson(writer, value.action)
    writer.name("icon")
    imageAdapter.toJson(writer, value.icon)
    writer.endObject()
  }
}
