/*
 * Converts CardSimple to and from JSON objects with Moshi, handing each field to a per-type
 * adapter obtained once from the Moshi instance. Reading accepts keys in any order, rejects
 * explicit nulls for non-null fields, skips unknown keys and records in a bit mask which defaulted
 * parameters were seen. When all three defaulted values are present the primary constructor is
 * called directly; otherwise a synthetic constructor found by reflection receives the mask, and
 * Kotlin's defaults fill the gaps. Writing always emits all nine keys in a fixed order.
 */
package com.avast.android.feed.data.definition

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SimpleCard_CardSimpleJsonAdapter(moshi: Moshi) : JsonAdapter<SimpleCard.CardSimple>() {
    /**
     * selectName in fromJson returns the index of a name in this list, so this order must match
     * the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "analytics", "slot",
            "weight", "conditions", "title", "text", "icon", "action")

    /**
     * Shared by id, slot and weight; the last argument only names the field in error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "id")

    private val analyticsInfoAdapter: JsonAdapter<AnalyticsInfo> =
            moshi.adapter(AnalyticsInfo::class.java, emptySet(), "analyticsInfo")

    private val conditionsAdapter: JsonAdapter<List<Condition>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Condition::class.java),
            emptySet(), "conditions")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    /**
     * Same String type as stringAdapter but nullable, so icon accepts a JSON null while title and
     * text do not.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "icon")

    private val actionAdapter: JsonAdapter<Action?> = moshi.adapter(Action::class.java, emptySet(),
            "action")

    /**
     * Looked up once and then reused. Volatile makes a constructor cached by one thread visible to
     * the others, and a race only repeats the lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<SimpleCard.CardSimple>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("SimpleCard.CardSimple").append(')')
    }

    override fun fromJson(reader: JsonReader): SimpleCard.CardSimple {
        var id: Int = 0
        // Starts with every bit set. A cleared bit marks a defaulted parameter whose key was read,
        // at that parameter's position: id is bit 0, slot is bit 2 and weight is bit 3.
        var mask0 = -1

        var analyticsInfo: AnalyticsInfo? = null
        var slot: Int = 0
        // Starts at 0, but if the key is missing, bit 3 stays set and the constructor's default of
        // 1 is used instead.
        var weight: Int = 0
        var conditions: List<Condition>? = null
        var title: String? = null
        var text: String? = null
        var icon: String? = null
        var action: Action? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> analyticsInfo = analyticsInfoAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("analyticsInfo", "analytics", reader)
                2 -> {
                    slot = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("slot", "slot", reader)
                    mask0 = mask0 and (1.shl(2).inv())
                }
                3 -> {
                    weight = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("weight", "weight", reader)
                    mask0 = mask0 and (1.shl(3).inv())
                }
                4 -> conditions = conditionsAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("conditions", "conditions", reader)
                5 -> title = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("title", "title", reader)
                6 -> text = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("text", "text", reader)
                7 -> icon = nullableStringAdapter.fromJson(reader)
                8 -> action = actionAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -14 is -1 with bits 0, 2 and 3 cleared, which means id, slot and weight were all read.
        // If only id and slot are present, the mask is -6 and the branch below runs.
        if (mask0 == -14) {
            @Suppress("UNCHECKED_CAST")
            return SimpleCard.CardSimple(id, analyticsInfo ?: throw Util.missingProperty("analyticsInfo",
                    "analytics", reader), slot, weight, conditions ?: throw Util.missingProperty("conditions",
                    "conditions", reader), title ?: throw Util.missingProperty("title", "title", reader),
                    text ?: throw Util.missingProperty("text", "text", reader), icon, action)
        } else {
            // The synthetic constructor takes the nine parameters plus the mask and a marker
            // argument.
            val localConstructor: Constructor<SimpleCard.CardSimple> = cachedConstructor ?: SimpleCard.CardSimple::class.java.getDeclaredConstructor(Int::class.java,
                    AnalyticsInfo::class.java, Int::class.java, Int::class.java, List::class.java,
                    String::class.java, String::class.java, String::class.java, Action::class.java,
                    Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { cachedConstructor = it }
            // Missing required keys still throw here. Set mask bits tell the constructor to
            // replace the passed value with the declared default, so weight 0 becomes 1.
            return localConstructor.newInstance(id,
                    analyticsInfo ?: throw Util.missingProperty("analyticsInfo", "analytics", reader),
                    slot,
                    weight,
                    conditions ?: throw Util.missingProperty("conditions", "conditions", reader),
                    title ?: throw Util.missingProperty("title", "title", reader),
                    text ?: throw Util.missingProperty("text", "text", reader),
                    icon,
                    action,
                    mask0,
                    null)
        }
    }

    /**
     * Null is rejected rather than written as JSON null; callers who want a null written wrap the
     * adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: SimpleCard.CardSimple?) {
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
        stringAdapter.toJson(writer, value.title)

        writer.name("text")
        stringAdapter.toJson(writer, value.text)

        writer.name("icon")
        nullableStringAdapter.toJson(writer, value.icon)

        writer.name("action")
        actionAdapter.toJson(writer, value.action)

        writer.endObject()
    }
}
