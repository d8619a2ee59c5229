/*
 * Reads and writes Card.Unknown as a JSON object with the keys id, analytics, slot, weight,
 * conditions and type, passing each value to a Moshi adapter built once in the constructor.
 * fromJson collects fields in any order and records in a bit mask which of the defaultable ints
 * were seen. It then calls either the plain constructor or a cached reflective one that fills in
 * Kotlin defaults. toJson always writes all six keys in a fixed order.
 */
package com.avast.android.feed.data.definition

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Card_UnknownJsonAdapter(moshi: Moshi) : JsonAdapter<Card.Unknown>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson must keep the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "analytics", "slot",
            "weight", "conditions", "type")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "id")

    private val analyticsInfoAdapter: JsonAdapter<AnalyticsInfo> =
            moshi.adapter(AnalyticsInfo::class.java, emptySet(), "analyticsInfo")

    private val listOfConditionAdapter: JsonAdapter<List<Condition>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Condition::class.java),
            emptySet(), "conditions")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "type")

    /**
     * Caches the reflective default-argument constructor; it is volatile so a value stored by one
     * thread is seen by others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Card.Unknown>? = null

    override fun toString(): String {
        // The capacity 34 is the exact length of GeneratedJsonAdapter(Card.Unknown): 21 + 12 + 1
        // characters.
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("Card.Unknown").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Card.Unknown? {
        var id: Int? = 0
        var analyticsInfo: AnalyticsInfo? = null
        var slot: Int? = 0
        var weight: Int? = 0
        var conditions: List<Condition>? = null
        var type: String? = null
        // Starts with every bit set; the bits worth 1, 4 and 8 are cleared as id, slot and weight
        // arrive, and a bit still set later means that parameter takes its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected here, while an absent key only fails later
                    // and only for required fields; a repeated key simply overwrites the earlier
                    // value.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    analyticsInfo = analyticsInfoAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("analyticsInfo", "analytics", reader)
                }
                2 -> {
                    slot = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slot", "slot", reader)
                    mask = mask and (4.inv())
                }
                3 -> {
                    weight = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weight", "weight", reader)
                    mask = mask and (8.inv())
                }
                4 -> {
                    conditions = listOfConditionAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("conditions", "conditions", reader)
                }
                5 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                -1 -> {
                    // Keys not in options are skipped together with their values, so extra fields
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -14 is -1 with the bits worth 1, 4 and 8 cleared (-1 - 13), meaning all three ints were
        // present, so the primary constructor is called and the !! cannot fail.
        if (mask == -14) {
            return Card.Unknown(
                    id = id!!,
                    analyticsInfo = analyticsInfo ?: throw Util.missingProperty("analyticsInfo"
                            , "analytics", reader),
                    slot = slot!!,
                    weight = weight!!,
                    conditions = conditions ?: throw Util.missingProperty("conditions",
                            "conditions", reader),
                    type = type ?: throw Util.missingProperty("type", "type", reader)
            )
        } else {
            // Example: JSON lacking slot leaves mask at -10, with the bit worth 4 still set, so
            // the synthetic constructor taking the mask and a marker is used and slot gets its
            // default instead of the placeholder 0.
            val localConstructor: Constructor<Card.Unknown> = this.constructorRef ?:
                    Card.Unknown::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, AnalyticsInfo::class.java, Int::class
                    .javaPrimitiveType, Int::class.javaPrimitiveType, List::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util
                    .DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                    id,
                    analyticsInfo ?: throw Util.missingProperty("analyticsInfo", "analytics",
                            reader),
                    slot,
                    weight,
                    conditions ?: throw Util.missingProperty("conditions", "conditions",
                            reader),
                    type ?: throw Util.missingProperty("type", "type", reader),
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Card.Unknown?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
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
        listOfConditionAdapter.toJson(writer, value.conditions)

        writer.name("type")
        stringAdapter.toJson(writer, value.type)

        writer.endObject()
    }
}
