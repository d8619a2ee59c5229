/*
 * Converts the DefTrueBanner variant of AdBanner to and from a JSON object with Moshi, in the same
 * way as the CardTrueBanner adapter but with an extra required inAppPlacement string between
 * adSize and networks. Per-property adapters are fetched from Moshi once, when the adapter is
 * built. fromJson matches each name against a fixed option list and records in a bit mask which of
 * id, slot, weight and networks it saw. It then uses that mask to choose between the direct
 * constructor and the reflective one. toJson writes all nine properties under the names fromJson
 * accepts, and the cached reflective constructor is the only state shared between calls.
 */
package com.avast.android.feed.data.definition

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdBanner_DefTrueBannerJsonAdapter(moshi: Moshi) : JsonAdapter<AdBanner.DefTrueBanner>() {
    /**
     * selectName returns the position of a name in this list and the when branches below are
     * numbered to match, so inserting or reordering a name means renumbering them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id",
            "analytics",
            "slot",
            "weight",
            "conditions",
            "color",
            "adSize",
            "inAppPlacement",
            "networks"
    )

    /**
     * Shared by id, slot and weight.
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

    private val inAppPlacementAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "inAppPlacement")

    private val networksAdapter: JsonAdapter<List<Network>> = moshi.adapter(Types.newParameterizedType(List::class.java, Network::class.java),
            emptySet(), "network")

    /**
     * Resolved on the first object that is missing a tracked property and reused afterwards; a
     * race between threads only repeats the lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<AdBanner.DefTrueBanner>? = null

    override fun fromJson(reader: JsonReader): AdBanner.DefTrueBanner {
        // The Int placeholders let the reflective call pass a value for every primitive parameter
        // even when its key never appeared.
        var id: Int? = 0
        var slot: Int? = 0
        var weight: Int? = 0
        var color: String? = null
        var adSize: AdSize? = null
        var analyticsInfo: AnalyticsInfo? = null
        var conditions: List<Condition>? = null
        var inAppPlacement: String? = null
        var networks: List<Network>? = null
        // Starts with all bits set; clearing bit n marks constructor parameter n as supplied, and
        // only positions 0, 2, 3 and 8 are ever cleared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // A key that is present but null throws unexpectedNull immediately; absent
                    // keys are only noticed after endObject.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask = mask and 1.inv()
                }

                1 -> {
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
                    // Optional: the value may be null or missing, and either way color stays null.
                    color = colorAdapter.fromJson(reader)
                }

                6 -> {
                    adSize = adSizeAdapter.fromJson(reader)
                }

                7 -> {
                    // inAppPlacement must be a non-null string when present, and because it has no
                    // mask bit it must also be present, or missingProperty is thrown after the
                    // loop.
                    inAppPlacement = inAppPlacementAdapter.fromJson(reader)
                    if (inAppPlacement == null) {
                        throw Util.unexpectedNull("inAppPlacement", "inAppPlacement",
                                reader)
                    }
                }

                8 -> {
                    networks = networksAdapter.fromJson(reader)
                    if (networks == null) {
                        throw Util.unexpectedNull("network", "networks", reader)
                    }
                    // networks sits at parameter position 8, one later than in the CardTrueBanner
                    // adapter, so its bit is 256 rather than 128.
                    mask = mask and 256.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader at the next key,
                    // however deeply the unknown value is nested.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 minus bits 1, 4, 8 and 256 is -270; any other value means at least one of id, slot,
        // weight or networks was absent.
        if (mask == -270) {
            @Suppress("UNCHECKED_CAST")
            return AdBanner.DefTrueBanner(
                    id = id!!,
                    analyticsInfo = analyticsInfo ?: throw Util.missingProperty("analyticsInfo", "analytics", reader),
                    slot = slot!!,
                    weight = weight!!,
                    conditions = conditions ?: throw Util.missingProperty("conditions", "conditions", reader),
                    color = color,
                    adSize = adSize,
                    inAppPlacement = inAppPlacement ?: throw Util.missingProperty("inAppPlacement", "inAppPlacement", reader),
                    networks = networks as List<Network>
            )
        } else {
            val localConstructor = cachedConstructor
            // Looks up the synthetic constructor whose trailing Int carries the mask and whose
            // last parameter is Moshi's marker type, so a set bit makes Kotlin substitute that
            // parameter's default.
            val constructorToUse = localConstructor ?: AdBanner.DefTrueBanner::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    AnalyticsInfo::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    List::class.java,
                    String::class.java,
                    AdSize::class.java,
                    String::class.java,
                    List::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }

            // For input lacking only networks, the mask is -14: bit 8 stays set, so the null
            // passed for networks is ignored and its default is used. analyticsInfo, conditions
            // and inAppPlacement are still checked while the argument list is built, before the
            // constructor runs.
            @Suppress("UNCHECKED_CAST")
            return constructorToUse.newInstance(
                    id as Any,
                    analyticsInfo ?: throw Util.missingProperty("analyticsInfo", "analytics", reader),
                    slot as Any,
                    weight as Any,
                    conditions ?: throw Util.missingProperty("conditions", "conditions", reader),
                    color,
                    adSize,
                    inAppPlacement ?: throw Util.missingProperty("inAppPlacement", "inAppPlacement", reader),
                    networks,
                    mask as Any,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AdBanner.DefTrueBanner?) {
        if (value_ == null) {
            // Throws for a null value; callers that need to write nulls wrap the adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes the same names that fromJson reads, so the output can be read back by this
        // adapter.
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
        writer.name("color")
        colorAdapter.toJson(writer, value_.color)
        writer.name("adSize")
        adSizeAdapter.toJson(writer, value_.adSize)
        // inAppPlacement is written between adSize and networks, matching the options order,
        // although fromJson accepts keys in any order.
        writer.name("inAppPlacement")
        inAppPlacementAdapter.toJson(writer, value_.inAppPlacement)
        writer.name("networks")
        networksAdapter.toJson(writer, value_.networks)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(".plus("AdBanner.DefTrueBanner").plus(')')
    }
}
