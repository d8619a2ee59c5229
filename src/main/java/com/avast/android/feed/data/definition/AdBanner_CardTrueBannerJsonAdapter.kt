/*
 * Converts the CardTrueBanner variant of AdBanner to and from a JSON object with Moshi, using a
 * per-property adapter obtained once from the Moshi instance at construction. fromJson reads keys
 * in any order and clears bits in a mask to record which of id, slot, weight and networks
 * appeared. If all four appeared it calls the constructor directly; otherwise it calls a
 * reflectively found constructor that takes the mask. toJson writes every property back under the
 * same JSON names that fromJson matches, so its output can be read again. The only mutable state
 * is the cached reflective constructor.
 */
package com.avast.android.feed.data.definition

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdBanner_CardTrueBannerJsonAdapter(moshi: Moshi) : JsonAdapter<AdBanner.CardTrueBanner>() {
    /**
     * The order of these names fixes the indices that selectName returns, and the when branches in
     * fromJson depend on those indices; "analytics" is the JSON name for the analyticsInfo
     * property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id",
            "analytics",
            "slot",
            "weight",
            "conditions",
            "color",
            "adSize",
            "networks"
    )

    /**
     * One primitive Int adapter is shared by id, slot and weight.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "id")

    private val analyticsInfoAdapter: JsonAdapter<AnalyticsInfo> = moshi.adapter(AnalyticsInfo::class.java,
            emptySet(), "analyticsInfo")

    private val conditionsAdapter: JsonAdapter<List<Condition>> = moshi.adapter(Types.newParameterizedType(List::class.java, Condition::class.java),
            emptySet(), "conditions")

    private val colorAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "color")

    private val adSizeAdapter: JsonAdapter<AdSize> = moshi.adapter(AdSize::class.java,
            emptySet(), "adSize")

    private val networksAdapter: JsonAdapter<List<Network>> = moshi.adapter(Types.newParameterizedType(List::class.java, Network::class.java),
            emptySet(), "network")

    /**
     * Set by the first fromJson call that lacks a tracked property. It is volatile so other
     * threads see the stored value, and if two threads race, each just stores an equivalent
     * constructor.
     */
    @Volatile
    private var cachedConstructor: Constructor<AdBanner.CardTrueBanner>? = null

    override fun fromJson(reader: JsonReader): AdBanner.CardTrueBanner {
        // The zeros are placeholders for the reflective path, where a set mask bit makes the
        // constructor ignore the value passed for that parameter.
        var id: Int? = 0
        var slot: Int? = 0
        var weight: Int? = 0
        var color: String? = null
        var adSize: AdSize? = null
        var analyticsInfo: AnalyticsInfo? = null
        var conditions: List<Condition>? = null
        var networks: List<Network>? = null
        // All bits start set; each tracked property clears the bit at its constructor parameter
        // position (id 0, slot 2, weight 3, networks 7).
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // A JSON null for a present key fails here at once, unlike an absent key,
                    // which is only handled after the object ends.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask = mask and 1.inv()
                }

                1 -> {
                    // analyticsInfo clears no mask bit, so if it is absent, missingProperty is
                    // thrown after the loop rather than a default being used.
                    analyticsInfo = analyticsInfoAdapter.fromJson(reader)
                    if (analyticsInfo == null) {
                        throw Util.unexpectedNull("analyticsInfo", "analytics",
                                reader)
                    }
                }

                2 -> {
                    slot = intAdapter.fromJson(reader)
                    if (slot == null) {
                        throw Util.unexpectedNull("slot", "slot", reader)
                    }
                    mask = mask and 4.inv()
                }

                3 -> {
                    weight = intAdapter.fromJson(reader)
                    if (weight == null) {
                        throw Util.unexpectedNull("weight", "weight", reader)
                    }
                    mask = mask and 8.inv()
                }

                4 -> {
                    conditions = conditionsAdapter.fromJson(reader)
                    if (conditions == null) {
                        throw Util.unexpectedNull("conditions", "conditions",
                                reader)
                    }
                }

                5 -> {
                    // color and adSize accept null and clear no bit, so a missing key leaves them
                    // null.
                    color = colorAdapter.fromJson(reader)
                }

                6 -> {
                    adSize = adSizeAdapter.fromJson(reader)
                }

                7 -> {
                    networks = networksAdapter.fromJson(reader)
                    if (networks == null) {
                        throw Util.unexpectedNull("network", "networks", reader)
                    }
                    mask = mask and 128.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are discarded together with their whole value, so extra fields
                    // in the JSON never cause an error.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 1, 4, 8 and 128 from -1 gives -1 - 141 = -142, so this holds only when all
        // four tracked properties were present and the plain constructor can be used.
        if (mask == -142) {
            @Suppress("UNCHECKED_CAST")
            return AdBanner.CardTrueBanner(
                    id = id!!,
                    analyticsInfo = analyticsInfo ?: throw Util.missingProperty("analyticsInfo", "analytics", reader),
                    slot = slot!!,
                    weight = weight!!,
                    conditions = conditions ?: throw Util.missingProperty("conditions", "conditions", reader),
                    color = color,
                    adSize = adSize,
                    networks = networks as List<Network>
            )
        } else {
            val localConstructor = cachedConstructor
            // Reached when a tracked property was absent; this resolves the Kotlin synthetic
            // constructor with an extra Int mask and a marker parameter, where a still-set bit
            // makes it use that parameter's default value.
            val constructorToUse = localConstructor ?: AdBanner.CardTrueBanner::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    AnalyticsInfo::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    List::class.java,
                    String::class.java,
                    AdSize::class.java,
                    List::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }

            // Arguments follow the constructor's parameter order, then the mask and a null marker.
            // For example, if only weight was missing, the mask is -134 and bit 3 stays set, so
            // the placeholder 0 for weight is ignored.
            @Suppress("UNCHECKED_CAST")
            return constructorToUse.newInstance(
                    id as Any,
                    analyticsInfo ?: throw Util.missingProperty("analyticsInfo", "analytics", reader),
                    slot as Any,
                    weight as Any,
                    conditions ?: throw Util.missingProperty("conditions", "conditions", reader),
                    color,
                    adSize,
                    networks,
                    mask as Any,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AdBanner.CardTrueBanner?) {
        if (value_ == null) {
            // Null values are rejected rather than written; callers with nullable values need the
            // adapter wrapped with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in a fixed order, and color and adSize are passed to their adapters
        // even when null, each through the same adapter used for reading.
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
        writer.name("color")
        colorAdapter.toJson(writer, value_.color)
        writer.name("adSize")
        adSizeAdapter.toJson(writer, value_.adSize)
        writer.name("networks")
        networksAdapter.toJson(writer, value_.networks)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(".plus("AdBanner.CardTrueBanner").plus(')')
    }
}
