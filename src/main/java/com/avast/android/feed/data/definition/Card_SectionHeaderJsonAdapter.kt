/*
 * Converts between JSON objects and Card.SectionHeader values for Moshi, with the title stored
 * under the JSON key "groupTitle". fromJson reads six known keys into locals and marks present
 * defaulted parameters (id, slot, weight) by clearing bits in a mask. When all three were read it
 * calls the primary constructor; otherwise it calls the synthetic defaults constructor, looked up
 * by reflection once and cached in a volatile field. toJson writes all six keys back under the
 * same names.
 */
package com.avast.android.feed.data.definition

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Card_SectionHeaderJsonAdapter(moshi: Moshi) : JsonAdapter<Card.SectionHeader>() {
  /**
   * The branch numbers in fromJson follow this order, so "slot" is 2 and "weight" is 3 here.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "analytics", "slot",
      "weight", "conditions", "groupTitle")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "id")

  private val analyticsInfoAdapter: JsonAdapter<AnalyticsInfo> =
      moshi.adapter(AnalyticsInfo::class.java, emptySet(), "analyticsInfo")

  private val conditionsAdapter: JsonAdapter<List<Condition>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Condition::class.java),
      emptySet(), "conditions")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  @Volatile
  private var cachedConstructor: Constructor<Card.SectionHeader>? = null

  /**
   * Later duplicates overwrite earlier ones; a null in any key throws immediately, and a missing
   * analytics, conditions or groupTitle key throws after the object ends.
   */
  override fun fromJson(reader: JsonReader): Card.SectionHeader? {
    var id: Int? = 0
    var analyticsInfo: AnalyticsInfo? = null
    var slot: Int? = 0
    var weight: Int? = 0
    var conditions: List<Condition>? = null
    var title: String? = null
    var mask1 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
          mask1 = mask1 and (0x00000001).inv()
        }
        1 -> {
          analyticsInfo = analyticsInfoAdapter.fromJson(reader)
          if (analyticsInfo == null) {
            throw Util.unexpectedNull("analyticsInfo", "analytics", reader)
          }
        }
        // Slot is the third constructor parameter of SectionHeader, so it owns bit 2 (0x4) and
        // weight owns bit 3.
        2 -> {
          slot = intAdapter.fromJson(reader)
          if (slot == null) {
            throw Util.unexpectedNull("slot", "slot", reader)
          }
          mask1 = mask1 and (0x00000004).inv()
        }
        3 -> {
          weight = intAdapter.fromJson(reader)
          if (weight == null) {
            throw Util.unexpectedNull("weight", "weight", reader)
          }
          mask1 = mask1 and (0x00000008).inv()
        }
        4 -> {
          conditions = conditionsAdapter.fromJson(reader)
          if (conditions == null) {
            throw Util.unexpectedNull("conditions", "conditions", reader)
          }
        }
        5 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            throw Util.unexpectedNull("title", "groupTitle", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Same test as the CardRating adapter: ~(1 + 4 + 8) = -14 means id, slot and weight were all
    // read.
    if (mask1 == -14) {
      // All parameters with defaults are set, invoke the constructor directly
      val localAnalyticsInfo = analyticsInfo
          ?: throw Util.missingProperty("analyticsInfo", "analytics", reader)
      val localConditions = conditions
          ?: throw Util.missingProperty("conditions", "conditions", reader)
      val localTitle = title ?: throw Util.missingProperty("title", "groupTitle", reader)
      return Card.SectionHeader(
          id!!,
          localAnalyticsInfo,
          slot!!,
          weight!!,
          localConditions,
          localTitle
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      var localConstructor = cachedConstructor
      if (localConstructor == null) {
        // Parameter types follow the constructor order id, analytics, slot, weight, conditions,
        // title, then the Int mask and marker; reordering the class's parameters requires matching
        // changes here and in the mask bits.
        localConstructor = Card.SectionHeader::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType, AnalyticsInfo::class.java, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, List::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.cachedConstructor = localConstructor
      }
      val localAnalyticsInfo = analyticsInfo
          ?: throw Util.missingProperty("analyticsInfo", "analytics", reader)
      val localConditions = conditions
          ?: throw Util.missingProperty("conditions", "conditions", reader)
      val localTitle = title ?: throw Util.missingProperty("title", "groupTitle", reader)
      // For JSON with only "id" of the three defaulted keys, mask1 is -1 & ~1 = -2, so slot and
      // weight come from their defaults.
      return localConstructor.newInstance(
          id,
          localAnalyticsInfo,
          slot,
          weight,
          localConditions,
          localTitle,
          mask1,
          null
      )
    }
  }

  /**
   * Throws on a null value instead of emitting JSON null, matching Moshi's convention for
   * non-nullable adapters.
   */
  override fun toJson(writer: JsonWriter, value_: Card.SectionHeader?) {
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
    writer.name("groupTitle")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  override fun toString(): String {
    // Capacity 40 equals 21 for "GeneratedJsonAdapter(", 18 for "Card.SectionHeader" and 1 for
    // ")".
    return (StringBuilder(40)).append("GeneratedJsonAdapter(").append("Card.SectionHeader")
        .append(')').toString()
  }
}
