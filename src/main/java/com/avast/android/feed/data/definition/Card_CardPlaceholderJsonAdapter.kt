/*
 * Reads and writes Card.CardPlaceholder, a card carrying only id, analytics, slot, weight and
 * conditions, in the same way as CardSimpleStripeJsonAdapter. fromJson gathers the values plus a
 * bitmask of which defaulted ints appeared. It then calls the plain constructor when all of them
 * appeared, or the cached reflective defaults constructor otherwise. toJson emits the five fields
 * under the keys that fromJson reads.
 */
package com.avast.android.feed.data.definition

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Card_CardPlaceholderJsonAdapter(moshi: Moshi) : JsonAdapter<Card.CardPlaceholder>() {
  /**
   * Index order here must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "analytics", "slot",
      "weight", "conditions")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "id")

  private val analyticsInfoAdapter: JsonAdapter<AnalyticsInfo> =
      moshi.adapter(AnalyticsInfo::class.java, emptySet(), "analyticsInfo")

  private val listOfConditionAdapter: JsonAdapter<List<Condition>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Condition::class.java), emptySet(),
      "conditions")

  /**
   * Caches the defaults constructor after its first lookup so that later decodes skip reflection.
   */
  @Volatile
  private var constructorRef: Constructor<Card.CardPlaceholder>? = null

  /**
   * Capacity 42 matches the length of GeneratedJsonAdapter(Card.CardPlaceholder).
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("Card.CardPlaceholder").append(')') }

  public override fun fromJson(reader: JsonReader): Card.CardPlaceholder {
    var id: Int? = 0
    var analyticsInfo: AnalyticsInfo? = null
    var slot: Int? = 0
    var weight: Int? = 0
    var conditions: List<Condition>? = null

    // Bits 0, 2 and 3 track id, slot and weight; bit 1 belongs to analyticsInfo, which has no
    // default, so it is never cleared.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      0 -> {
          // A null for a non-null field throws at once via unexpectedNull; a duplicate key
          // overwrites the earlier value.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask = mask and 0x00000001.inv()
      }
      1 -> {
          analyticsInfo = analyticsInfoAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("analyticsInfo", "analytics", reader)
      }
      2 -> {
          slot = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slot", "slot", reader)
          mask = mask and 0x00000004.inv()
      }
      3 -> {
          weight = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weight", "weight",
              reader)
          mask = mask and 0x00000008.inv()
      }
      4 -> {
          conditions = listOfConditionAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("conditions", "conditions", reader)
      }
      -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
      }
      }
    }
    reader.endObject()
    // Equality requires all three defaulted keys to be present. Example: JSON with only analytics
    // and conditions keeps mask -1, so the reflective path applies CardPlaceholder's own defaults
    // for id, slot and weight.
    if (mask == 0xFFFFFFF2.toInt()) {
      // All parameters with defaults are set, invoke the constuctor directly
      @Suppress("UNCHECKED_CAST")
      return Card.CardPlaceholder(
          id!!,
          analyticsInfo ?: throw Util.missingProperty("analyticsInfo", "analytics", reader),
          slot!!,
          weight!!,
          conditions ?: throw Util.missingProperty("conditions", "conditions", reader)
      )
    } else {
      // The synthetic constructor takes the five properties followed by the int mask and a
      // DefaultConstructorMarker, which is passed here as null.
      val localConstructor: Constructor<Card.CardPlaceholder> = this.constructorRef ?:
          Card.CardPlaceholder::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          AnalyticsInfo::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          id,
          analyticsInfo ?: throw Util.missingProperty("analyticsInfo", "analytics", reader),
          slot,
          weight,
          conditions ?: throw Util.missingProperty("conditions", "conditions", reader),
          mask,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: Card.CardPlaceholder?) {
    // Writing null directly is rejected; nullable use needs nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is always written, so a decoded placeholder comes back out with its defaulted
    // values made explicit.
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
    listOfConditionAdapter.toJson(writer, value_.conditions)
    writer.endObject()
  }
}
