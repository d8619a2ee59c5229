/*
 * Converts AdCard.CardTypedAd to and from JSON with Moshi, using the same scheme as the native-ad
 * adapter. It has twelve keys and a required type string in place of the media and flag
 * properties. fromJson reads keys into locals and clears mask bits for the six properties that
 * have constructor defaults. After the object ends, it calls either the primary constructor or the
 * cached reflective default-argument constructor. toJson writes the twelve keys back under the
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

class AdCard_CardTypedAdJsonAdapter(moshi: Moshi) : JsonAdapter<AdCard.CardTypedAd>(){
    /**
     * Filled on the first fromJson call that needs the default-argument constructor. It is
     * volatile so other threads see it once it is written; concurrent first calls can only repeat
     * the same lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<AdCard.CardTypedAd>? = null
    /**
     * A key's position in this list is the index selectName returns, and so the branch number in
     * fromJson. Reordering the keys requires renumbering those branches and the matching mask
     * shifts.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "analytics", "slot", "weight",
            "conditions", "color", "lazyloading", "mediator", "networks",
            "clickability", "admobAdChoiceLogoPosition", "type")

    /**
     * Shared by id, slot and weight. fromJson still guards its result with an elvis throw, so a
     * JSON null becomes an unexpectedNull error.
     */
    private val idAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.java, emptySet(), "id")

    private val analyticsInfoAdapter: JsonAdapter<AnalyticsInfo> =
        moshi.adapter<AnalyticsInfo>(AnalyticsInfo::class.java, emptySet(), "analyticsInfo")

    /**
     * Built for MutableList of Condition. Both MutableList and List map to java.util.List, so it
     * handles the same JSON array shape as the List type used for networks.
     */
    private val conditionsAdapter: JsonAdapter<List<Condition>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                Condition::class.java
            ),
            emptySet(),
            "conditions"
        )

    /**
     * Used for the nullable strings color, clickability and admobAdChoiceLogoPosition, so a JSON
     * null is kept as null.
     */
    private val colorAdapter: JsonAdapter<String?> =
        moshi.adapter<String>(String::class.java, emptySet(), "color")

    /**
     * Reused for mediator and type as well, and fromJson rejects a null from it for each of those
     * properties.
     */
    private val lazyLoadingAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "lazyLoading")

    private val networksAdapter: JsonAdapter<List<Network>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Network::class.java
            ),
            emptySet(),
            "networks"
        )

    override fun toString(): String = "GeneratedJsonAdapter(AdCard.CardTypedAd)"

    /**
     * A JSON null for a non-nullable property throws unexpectedNull immediately. analyticsInfo,
     * conditions and type have no default, so if one of them is absent missingProperty is thrown
     * after the object is fully read. If a key repeats, the later value overwrites the earlier
     * one.
     */
    override fun fromJson(reader: JsonReader): AdCard.CardTypedAd {
        var id = 0
        var analyticsInfo: AnalyticsInfo? = null
        var slot = 0
        var weight = 0
        var conditions: List<Condition>? = null
        var backgroundColor: String? = null
        var lazyLoading: String? = null
        var mediator: String? = null
        var networks: List<Network>? = null
        var clickability: String? = null
        var admobAdChoiceLogoPosition: String? = null
        var type: String? = null
        // Starts with all bits set. Bits 0, 2, 3, 6, 7 and 8 are cleared when the defaulted
        // properties are read, each shift matching that property's index in options and its
        // constructor position.
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // The when has no else, so every index from 0 to 11 needs a branch. Otherwise a
            // matched value would be left unread and the reader would fall out of step with the
            // JSON.
            when (reader.selectName(options)) {
                - 1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    mask1 = mask1 and (1 shl 0).inv()
                }

                1 -> {
                    analyticsInfo = analyticsInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "analyticsInfo",
                            "analytics",
                            reader
                        )
                }

                2 -> {
                    slot = idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("slot", "slot", reader)
                    mask1 = mask1 and (1 shl 2).inv()
                }

                3 -> {
                    weight = idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("weight", "weight", reader)
                    mask1 = mask1 and (1 shl 3).inv()
                }

                4 -> {
                    conditions = conditionsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "conditions",
                            "conditions",
                            reader
                        )
                }

                5 -> backgroundColor = colorAdapter.fromJson(reader)
                6 -> {
                    lazyLoading = lazyLoadingAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "lazyLoading", "lazyloading",
                            reader
                        )
                    mask1 = mask1 and (1 shl 6).inv()
                }

                7 -> {
                    mediator = lazyLoadingAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "mediator",
                            "mediator",
                            reader
                        )
                    mask1 = mask1 and (1 shl 7).inv()
                }

                8 -> {
                    networks = networksAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "networks",
                            "networks",
                            reader
                        )
                    mask1 = mask1 and (1 shl 8).inv()
                }

                9 -> clickability = colorAdapter.fromJson(reader)
                10 -> admobAdChoiceLogoPosition = colorAdapter.fromJson(reader)
                11 -> {
                    type = lazyLoadingAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "type",
                            "type",
                            reader
                        )
                }
            }
        }
        reader.endObject()
        // 0xfffffe32 is the same -462 that the native-ad adapter tests for: -1 with
        // 1+4+8+64+128+256 = 461 cleared. Any missing defaulted key, such as an absent networks
        // leaving bit 8 set (-462 + 256 = -206), takes the else branch.
        return if (mask1 == 0xfffffe32.toInt()) {
            // Every parameter with a default value was present, call the primary constructor.
            AdCard.CardTypedAd(
                id,
                analyticsInfo ?: throw Util.missingProperty(
                    "analyticsInfo",
                    "analytics",
                    reader
                ),
                slot,
                weight,
                conditions ?: throw Util.missingProperty(
                    "conditions",
                    "conditions",
                    reader
                ),
                backgroundColor,
                lazyLoading as String,
                mediator as String,
                networks as List<Network>,
                clickability,
                admobAdChoiceLogoPosition,
                type ?: throw Util.missingProperty("type", "type", reader),
            )
        } else {
            // A default value was used, use the defaultConstructorMarker.
            val localConstructor: Constructor<AdCard.CardTypedAd> = this.cachedConstructor ?: AdCard.CardTypedAd::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                AnalyticsInfo::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                List::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).apply { this@AdCard_CardTypedAdJsonAdapter.cachedConstructor = this }
            // Arguments follow the constructor's order, then mask1 marks which defaulted
            // parameters to replace and null fills the DefaultConstructorMarker slot. The type
            // list above must match CardTypedAd's constructor exactly, or getDeclaredConstructor
            // throws NoSuchMethodException.
            localConstructor.newInstance(
                id,
                analyticsInfo ?: throw Util.missingProperty("analyticsInfo", "analytics",
                    reader),
                slot,
                weight,
                conditions ?: throw Util.missingProperty("conditions", "conditions",
                    reader),
                backgroundColor,
                lazyLoading,
                mediator,
                networks,
                clickability,
                admobAdChoiceLogoPosition,
                type ?: throw Util.missingProperty("type", "type", reader),
                mask1,
                null
            )
        }
    }

    /**
     * Emits all twelve keys in the options order, so the output reads back through fromJson. A
     * null value_ is refused, and callers that need nulls must wrap this adapter with nullSafe().
     */
    override fun toJson(
        writer: JsonWriter,
        value_: AdCard.CardTypedAd?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("analytics")
        analyticsInfoAdapter.toJson(writer, value_.analyticsInfo)
        writer.name("slot")
        idAdapter.toJson(writer, value_.slot)
        writer.name("weight")
        idAdapter.toJson(writer, value_.weight)
        writer.name("conditions")
        conditionsAdapter.toJson(writer, value_.conditions)
        writer.name("color")
        colorAdapter.toJson(writer, value_.color)
        writer.name("lazyloading")
        lazyLoadingAdapter.toJson(writer, value_.lazyLoading)
        writer.name("mediator")
        lazyLoadingAdapter.toJson(writer, value_.mediator)
        writer.name("networks")
        networksAdapter.toJson(writer, value_.networks)
        writer.name("clickability")
        colorAdapter.toJson(writer, value_.clickability)
        writer.name("admobAdChoiceLogoPosition")
        colorAdapter.toJson(writer, value_.admobAdChoiceLogoPosition)
        // type goes through the same String adapter as lazyloading and mediator.
        writer.name("type")
        lazyLoadingAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
