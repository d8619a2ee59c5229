/*
 * Converts CardSimpleStripe to and from JSON objects by routing each key to a field-specific
 * adapter. fromJson collects values into local variables and records in a bitmask which defaulted
 * parameters (id, slot, weight) were seen. It then checks the required fields and builds the card,
 * either through the plain constructor or, when some defaults are needed, through the reflective
 * default-arguments constructor cached in constructorRef. toJson writes every property back under
 * the same keys that fromJson reads.
 */
package com.avast.android.feed.data.definition

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CardSimpleStripeJsonAdapter(moshi: Moshi) : JsonAdapter<CardSimpleStripe>() {
  /**
   * Key order fixes the indices that selectName returns, so the when branches in fromJson must
   * follow this order; the stripeIcon key feeds the icon property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "analytics", "slot",
      "weight", "conditions", "title", "text", "action", "stripeIcon", "stripeText")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "id")

  private val analyticsInfoAdapter: JsonAdapter<AnalyticsInfo> =
      moshi.adapter(AnalyticsInfo::class.java, emptySet(), "analyticsInfo")

  private val conditionsAdapter: JsonAdapter<List<Condition>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Condition::class.java), emptySet(),
      "conditions")

  /**
   * Also reused for text, since both are non-null strings.
   */
  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val actionAdapter: JsonAdapter<Action?> = moshi.adapter(Action::class.java, emptySet(),
      "action")

  /**
   * Nullable string adapter shared by stripeIcon and stripeText.
   */
  private val iconAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "icon")

  /**
   * Filled on the first decode that lacks a defaulted key and reused by later calls, so the
   * reflective lookup is not repeated on every decode.
   */
  @Volatile
  private var constructorRef: Constructor<CardSimpleStripe>? = null

  /**
   * Capacity 38 equals the length of the produced text, GeneratedJsonAdapter(CardSimpleStripe).
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CardSimpleStripe").append(')') }

  override fun fromJson(reader: JsonReader): CardSimpleStripe {
    // These starting values reach the constructor only when the matching mask bit is cleared by
    // reading the key; otherwise the defaults constructor ignores them.
    var id: Int? = 0
    var analyticsInfo: AnalyticsInfo? = null
    var slot: Int? = 0
    var weight: Int? = 0
    var conditions: List<Condition>? = null
    var title: String? = null
    var text: String? = null
    var action: Action? = null
    var stripeIcon: String? = null
    var stripeText: String? = null

    // All bits set means every default is requested; bit n stands for constructor parameter n, and
    // reading id, slot or weight clears bit 0, 2 or 3.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      0 -> {
          // A JSON null for a non-null field fails at once; a repeated key simply overwrites the
          // earlier value.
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
          conditions = conditionsAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("conditions", "conditions", reader)
      }
      5 -> {
          title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
      }
      6 -> {
          text = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
      }
      7 -> {
          // Nullable fields accept null and touch no mask bit, because they declare no defaults.
          action = actionAdapter.fromJson(reader)
      }
      8 -> {
          stripeIcon = iconAdapter.fromJson(reader)
      }
      9 -> {
          stripeText = iconAdapter.fromJson(reader)
      }
      -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
      }
      }
    }
    reader.endObject()
    // 0xFFFFFFF2 is -1 with bits 0, 2 and 3 cleared, so it means all three defaulted ints arrived.
    // Example: JSON without weight leaves mask 0xFFFFFFFA, so the else branch runs and the card
    // gets weight 1, even though the local still holds 0.
    if (mask == 0xFFFFFFF2.toInt()) {
      // All parameters with defaults are set, invoke the constuctor directly
      @Suppress("UNCHECKED_CAST")
      return CardSimpleStripe(
          id!!,
          analyticsInfo ?: throw Util.missingProperty("analyticsInfo", "analytics", reader),
          slot!!,
          weight!!,
          conditions ?: throw Util.missingProperty("conditions", "conditions", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          text ?: throw Util.missingProperty("text", "text", reader),
          action,
          stripeIcon,
          stripeText)
    } else {
      // Looks up the synthetic constructor that takes the ten properties plus an int mask and a
      // DefaultConstructorMarker; set bits in the mask tell Kotlin to use the declared defaults.
      val localConstructor: Constructor<CardSimpleStripe> = this.constructorRef ?:
          CardSimpleStripe::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          AnalyticsInfo::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          List::class.java, String::class.java, String::class.java, Action::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Required fields are checked only after the whole object is consumed, so an absent key is
      // reported through missingProperty rather than unexpectedNull.
      return localConstructor.newInstance(
          id,
          analyticsInfo ?: throw Util.missingProperty("analyticsInfo", "analytics", reader),
          slot,
          weight,
          conditions ?: throw Util.missingProperty("conditions", "conditions", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          text ?: throw Util.missingProperty("text", "text", reader),
          action,
          stripeIcon,
          stripeText,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CardSimpleStripe?) {
    // Null cannot be written directly; the message points callers to nullSafe for nullable values.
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
    titleAdapter.toJson(writer, value_.text)
    writer.name("action")
    actionAdapter.toJson(writer, value_.action)
    // The icon property is written under stripeIcon, matching the key that fromJson maps back to
    // icon.
    writer.name("stripeIcon")
    iconAdapter.toJson(writer, value_.icon)
    writer.name("stripeText")
    iconAdapter.toJson(writer, value_.stripeText)
    writer.endObject()
  }
}
