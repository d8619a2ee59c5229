/*
 * Converts between JSON objects and Card.CardRating values for Moshi, reading sixteen known keys
 * and writing them back in a fixed order. fromJson collects each value into a local variable and
 * records in a bit mask which defaulted constructor parameters (id, weight, slot) were present. It
 * then builds the card one of two ways: through the primary constructor when all three were read,
 * or through the synthetic defaults constructor, found once by reflection and cached, when any is
 * absent. toJson writes every property under the same JSON names that fromJson accepts.
 */
package com.avast.android.feed.data.definition

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Card_CardRatingJsonAdapter(moshi: Moshi) : JsonAdapter<Card.CardRating>() {
  /**
   * selectName returns a key's position in this list, so the order here must match the numbered
   * branches in fromJson; "weight" is 2 and "slot" is 3, the reverse of the SectionHeader adapter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "analytics",
      "weight", "slot", "conditions", "title", "text", "color", "icon", "faq", "package",
      "titleThumbUp", "descThumbUp", "titleThumbDown", "descThumbDown", "btnThumbDown")

  /**
   * One int adapter is shared by id, weight and slot, and one non-null string adapter by every
   * required text field; the last argument only names the property in lookup error messages.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "id")

  private val analyticsInfoAdapter: JsonAdapter<AnalyticsInfo> =
      moshi.adapter(AnalyticsInfo::class.java, emptySet(), "analyticsInfo")

  private val conditionsAdapter: JsonAdapter<List<Condition>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Condition::class.java),
      emptySet(), "conditions")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Used only for "color" and "icon", the two fields that accept a JSON null without an exception.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "styleColor")

  /**
   * Volatile so a constructor looked up on one thread is seen by others; two threads may both run
   * the lookup and store equal results, which does no harm.
   */
  @Volatile
  private var cachedConstructor: Constructor<Card.CardRating>? = null

  /**
   * A key given twice keeps its last value; an explicit null in a required key throws
   * unexpectedNull at once, while a key that never appears throws missingProperty after the object
   * ends.
   */
  override fun fromJson(reader: JsonReader): Card.CardRating? {
    var id: Int? = 0
    var analyticsInfo: AnalyticsInfo? = null
    var weight: Int? = 0
    var slot: Int? = 0
    var conditions: List<Condition>? = null
    var title: String? = null
    var text: String? = null
    var styleColor: String? = null
    var iconName: String? = null
    var faqAction: String? = null
    var appPackage: String? = null
    var titleThumbUp: String? = null
    var descThumbUp: String? = null
    var titleThumbDown: String? = null
    var descThumbDown: String? = null
    var btnThumbDown: String? = null
    // Starts with every bit set; bit n is cleared when the constructor parameter at position n was
    // read, and only positions 0, 2 and 3 (id, weight, slot) are ever cleared.
    var mask1 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
          // The bit is cleared only after the null check, so a cleared bit always means a non-null
          // value was stored.
          mask1 = mask1 and (0x00000001).inv()
        }
        1 -> {
          analyticsInfo = analyticsInfoAdapter.fromJson(reader)
          if (analyticsInfo == null) {
            throw Util.unexpectedNull("analyticsInfo", "analytics", reader)
          }
        }
        2 -> {
          weight = intAdapter.fromJson(reader)
          if (weight == null) {
            throw Util.unexpectedNull("weight", "weight", reader)
          }
          mask1 = mask1 and (0x00000004).inv()
        }
        3 -> {
          slot = intAdapter.fromJson(reader)
          if (slot == null) {
            throw Util.unexpectedNull("slot", "slot", reader)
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
            throw Util.unexpectedNull("title", "title", reader)
          }
        }
        6 -> {
          text = stringAdapter.fromJson(reader)
          if (text == null) {
            throw Util.unexpectedNull("text", "text", reader)
          }
        }
        // A JSON null here is stored as is, and an absent key also leaves null, so both look the
        // same to the constructor.
        7 -> styleColor = nullableStringAdapter.fromJson(reader)
        8 -> iconName = nullableStringAdapter.fromJson(reader)
        9 -> {
          faqAction = stringAdapter.fromJson(reader)
          if (faqAction == null) {
            throw Util.unexpectedNull("faqAction", "faq", reader)
          }
        }
        10 -> {
          appPackage = stringAdapter.fromJson(reader)
          if (appPackage == null) {
            throw Util.unexpectedNull("appPackage", "package", reader)
          }
        }
        11 -> {
          titleThumbUp = stringAdapter.fromJson(reader)
          if (titleThumbUp == null) {
            throw Util.unexpectedNull("titleThumbUp", "titleThumbUp", reader)
          }
        }
        12 -> {
          descThumbUp = stringAdapter.fromJson(reader)
          if (descThumbUp == null) {
            throw Util.unexpectedNull("descThumbUp", "descThumbUp", reader)
          }
        }
        13 -> {
          titleThumbDown = stringAdapter.fromJson(reader)
          if (titleThumbDown == null) {
            throw Util.unexpectedNull("titleThumbDown", "titleThumbDown", reader)
          }
        }
        14 -> {
          descThumbDown = stringAdapter.fromJson(reader)
          if (descThumbDown == null) {
            throw Util.unexpectedNull("descThumbDown", "descThumbDown", reader)
          }
        }
        15 -> {
          btnThumbDown = stringAdapter.fromJson(reader)
          if (btnThumbDown == null) {
            throw Util.unexpectedNull("btnThumbDown", "btnThumbDown", reader)
          }
        }
        -1 -> {
          // Unknown keys are dropped with their whole value, including nested objects or arrays,
          // so new server fields do not break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bits 0, 2 and 3 cleared is ~(1 + 4 + 8) = ~13 = -14, so this branch runs only when
    // id, weight and slot were all present.
    if (mask1 == -14) {
      // All parameters with defaults are set, invoke the constructor directly
      val localAnalyticsInfo = analyticsInfo
          ?: throw Util.missingProperty("analyticsInfo", "analytics", reader)
      val localConditions = conditions
          ?: throw Util.missingProperty("conditions", "conditions", reader)
      val localTitle = title ?: throw Util.missingProperty("title", "title", reader)
      val localText = text ?: throw Util.missingProperty("text", "text", reader)
      val localFaqAction = faqAction ?: throw Util.missingProperty("faqAction", "faq", reader)
      val localAppPackage = appPackage
          ?: throw Util.missingProperty("appPackage", "package", reader)
      val localTitleThumbUp = titleThumbUp
          ?: throw Util.missingProperty("titleThumbUp", "titleThumbUp", reader)
      val localDescThumbUp = descThumbUp
          ?: throw Util.missingProperty("descThumbUp", "descThumbUp", reader)
      val localTitleThumbDown = titleThumbDown
          ?: throw Util.missingProperty("titleThumbDown", "titleThumbDown", reader)
      val localDescThumbDown = descThumbDown
          ?: throw Util.missingProperty("descThumbDown", "descThumbDown", reader)
      val localBTnThumbDown = btnThumbDown
          ?: throw Util.missingProperty("btnThumbDown", "btnThumbDown", reader)
      // The !! cannot fail here because reaching this branch means each of these three was
      // assigned a checked non-null value.
      return Card.CardRating(
          id!!,
          localAnalyticsInfo,
          weight!!,
          slot!!,
          localConditions,
          localTitle,
          localText,
          styleColor,
          iconName,
          localFaqAction,
          localAppPackage,
          localTitleThumbUp,
          localDescThumbUp,
          localTitleThumbDown,
          localDescThumbDown,
          localBTnThumbDown
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      var localConstructor = cachedConstructor
      if (localConstructor == null) {
        // The types must match the primary constructor in order, followed by the Int mask and the
        // marker type that Kotlin adds to its defaults constructor; a changed parameter list in
        // Card.CardRating makes this lookup fail at run time.
        localConstructor = Card.CardRating::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType, AnalyticsInfo::class.java, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, List::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.cachedConstructor = localConstructor
      }
      val localAnalyticsInfo = analyticsInfo
          ?: throw Util.missingProperty("analyticsInfo", "analytics", reader)
      val localConditions = conditions
          ?: throw Util.missingProperty("conditions", "conditions", reader)
      val localTitle = title ?: throw Util.missingProperty("title", "title", reader)
      val localText = text ?: throw Util.missingProperty("text", "text", reader)
      val localFaqAction = faqAction ?: throw Util.missingProperty("faqAction", "faq", reader)
      val localAppPackage = appPackage
          ?: throw Util.missingProperty("appPackage", "package", reader)
      val localTitleThumbUp = titleThumbUp
          ?: throw Util.missingProperty("titleThumbUp", "titleThumbUp", reader)
      val localDescThumbUp = descThumbUp
          ?: throw Util.missingProperty("descThumbUp", "descThumbUp", reader)
      val localTitleThumbDown = titleThumbDown
          ?: throw Util.missingProperty("titleThumbDown", "titleThumbDown", reader)
      val localDescThumbDown = descThumbDown
          ?: throw Util.missingProperty("descThumbDown", "descThumbDown", reader)
      val localBTnThumbDown = btnThumbDown
          ?: throw Util.missingProperty("btnThumbDown", "btnThumbDown", reader)
      // The mask tells the constructor which parameters to fill from their declared defaults. For
      // example, JSON without "weight" gives -1 & ~1 & ~8 = -10, whose bit 2 stays set, so weight
      // takes its default while id and slot use the parsed values.
      return localConstructor.newInstance(
      id,
      localAnalyticsInfo,
      weight,
      slot,
      localConditions,
      localTitle,
      localText,
      styleColor,
      iconName,
      localFaqAction,
      localAppPackage,
      localTitleThumbUp,
      localDescThumbUp,
      localTitleThumbDown,
      localDescThumbDown,
      localBTnThumbDown,
      mask1,
      null
      )
    }
  }

  /**
   * A null value is rejected, not written as JSON null; callers needing that must use the nullSafe
   * wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: Card.CardRating?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("analytics")
    analyticsInfoAdapter.toJson(writer, value_.analyticsInfo)
    writer.name("weight")
    intAdapter.toJson(writer, value_.weight)
    writer.name("slot")
    intAdapter.toJson(writer, value_.slot)
    writer.name("conditions")
    conditionsAdapter.toJson(writer, value_.conditions)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    // Property names and JSON keys differ for color, icon, faq and package, so these writer names
    // must stay in step with the options list to round-trip.
    writer.name("color")
    nullableStringAdapter.toJson(writer, value_.styleColor)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.name("faq")
    stringAdapter.toJson(writer, value_.faqAction)
    writer.name("package")
    stringAdapter.toJson(writer, value_.appPackage)
    writer.name("titleThumbUp")
    stringAdapter.toJson(writer, value_.titleThumbUp)
    writer.name("descThumbUp")
    stringAdapter.toJson(writer, value_.descThumbUp)
    writer.name("titleThumbDown")
    stringAdapter.toJson(writer, value_.titleThumbDown)
    writer.name("descThumbDown")
    stringAdapter.toJson(writer, value_.descThumbDown)
    writer.name("btnThumbDown")
    stringAdapter.toJson(writer, value_.btnThumbDown)
    writer.endObject()
  }

  override fun toString(): String {
    // The capacity 37 is the exact output length: "GeneratedJsonAdapter(" is 21 characters,
    // "Card.CardRating" 15 and ")" 1.
    return (StringBuilder(37)).append("GeneratedJsonAdapter(").append("Card.CardRating")
        .append(')').toString()
  }
}
