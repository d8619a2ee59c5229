/*
 * Converts AdCard.CardNativeAd to and from JSON with Moshi. Each property is handed to a nested
 * adapter that is built once from the Moshi instance passed in. Reading walks the object's keys
 * and stores each value in a local. It also clears a bit in a mask for each of the six properties
 * that have constructor defaults, and it skips unknown keys. After the object ends, the mask picks
 * either the normal constructor or a reflective call to the Kotlin default-argument constructor,
 * whose lookup is cached across calls. Writing emits all sixteen keys in a fixed order, under the
 * same names the reader accepts.
 */
package com.avast.android.feed.data.definition

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("ConvertToStringTemplate")
class AdCard_CardNativeAdJsonAdapter(moshi: Moshi) : JsonAdapter<AdCard.CardNativeAd>(){
    /**
     * Holds the default-argument constructor after its first lookup in fromJson. It is volatile so
     * other threads see the cached value once it is written; a race between threads can only
     * repeat the lookup, which always yields the same constructor.
     */
    @Volatile
    private var cachedConstructor: Constructor<AdCard.CardNativeAd>? =
        null
    /**
     * JSON keys in the order selectName numbers them, so a key's position here is its branch index
     * in fromJson and inserting or reordering a key means renumbering those branches. Some keys
     * differ from the Kotlin names, for example "analytics" for analyticsInfo and "lazyloading"
     * for lazyLoading.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "analytics", "slot", "weight", "conditions", "color",
            "lazyloading", "mediator", "networks", "clickability", "admobAdChoiceLogoPosition", "showMedia", "useMediaView", "appOfTheDay", "applockScreen","short")

    /**
     * One Int adapter is shared by id, slot and weight, and fromJson turns a null result from it
     * into an unexpectedNull error.
     */
    private val idAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int>(Int::class.java, kotlin.collections.emptySet(), "id")
    private val analyticsInfoAdapter: JsonAdapter<AnalyticsInfo> =
        moshi.adapter<AnalyticsInfo>(AnalyticsInfo::class.java, kotlin.collections.emptySet(), "analyticsInfo")
    private val conditionsAdapter: JsonAdapter<List<Condition>> =
        moshi.adapter<List<Condition>>(Types.newParameterizedType(List::class.java, com.avast.android.feed.data.definition.Condition::class.java), kotlin.collections.emptySet(), "conditions")
    /**
     * Reused for every nullable String property (color, clickability and
     * admobAdChoiceLogoPosition), so a JSON null is stored as null rather than rejected.
     */
    private val colorAdapter: JsonAdapter<String?> =
        moshi.adapter<String>(String::class.java, kotlin.collections.emptySet(), "color")
    /**
     * Reused for mediator too, and for both properties fromJson treats a null result as an error.
     */
    private val lazyLoadingAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, kotlin.collections.emptySet(), "lazyLoading")
    private val networksAdapter: JsonAdapter<List<Network>> =
        moshi.adapter<List<Network>>(Types.newParameterizedType(List::class.java, Network::class.java), kotlin.collections.emptySet(), "networks")
    private val showMediaAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java, kotlin.collections.emptySet(), "isShowMedia")
    /**
     * Built for the boxed Boolean type, unlike showMediaAdapter, to match the three nullable flags
     * appOfTheDay, applockScreen and short that it reads and writes.
     */
    private val appOfTheDayAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(), "isAppOfTheDay")

    override fun toString(): String = ("GeneratedJsonAdapter(" + "AdCard.CardNativeAd" + ')')

    /**
     * A JSON null for a non-nullable property throws unexpectedNull at once. Properties without a
     * default (analyticsInfo, conditions, showMedia and useMediaView) must be present, or
     * missingProperty is thrown after the whole object has been read. If a key repeats, the later
     * value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): AdCard.CardNativeAd {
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
        var showMedia: Boolean? = null
        var useMediaView: Boolean? = null
        var appOfTheDay: Boolean? = null
        var applockScreen: Boolean? = null
        var short: Boolean? = null
        // Starts with every bit set. Bits 0, 2, 3, 6, 7 and 8 are cleared as id, slot, weight,
        // lazyloading, mediator and networks are read, and all other bits stay set. A set bit
        // tells the Kotlin default-argument constructor to use that parameter's default.
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching key in options, or -1 for a key that is
            // not listed.
            when (reader.selectName(this.options)) {
                0 -> {
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                    mask1 = mask1 and mask0.inv()
                }
                1 ->  {
                    analyticsInfo = analyticsInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("analyticsInfo",
                        "analytics", reader)
                }
                2 -> {
                    slot = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slot",
                        "slot", reader)
                    mask1 = mask1 and mask2.inv()
                }
                3 -> {
                    weight = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weight",
                        "weight", reader)
                    mask1 = mask1 and mask3.inv()
                }
                4 -> {
                    conditions = conditionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("conditions",
                        "conditions", reader)
                }
                5 -> backgroundColor = colorAdapter.fromJson(reader)
                6 -> {
                    lazyLoading = lazyLoadingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lazyLoading",
                            "lazyloading", reader)
                    mask1 = mask1 and lazyLoadingMask.inv()
                }
                7 -> {
                    mediator = lazyLoadingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediator", "mediator", reader)
                    mask1 = mask1 and mediatorMask.inv()
                }
                8 -> {
                    networks = networksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("networks", "networks", reader)
                    mask1 = mask1 and networkMask.inv()
                }
                9 -> clickability = colorAdapter.fromJson(reader)
                10 -> admobAdChoiceLogoPosition = colorAdapter.fromJson(reader)
                11 -> showMedia = showMediaAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isShowMedia", "showMedia", reader)

                12 -> useMediaView = showMediaAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isUseMediaView", "useMediaView", reader)

                13 -> appOfTheDay = appOfTheDayAdapter.fromJson(reader)
                14 -> applockScreen = appOfTheDayAdapter.fromJson(reader)
                15 -> short = appOfTheDayAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -462 is -1 with bits 0, 2, 3, 6, 7 and 8 cleared (1+4+8+64+128+256 = 461, and -1 - 461 =
        // -462). Equality therefore means all six defaulted properties were read, so the casts
        // below cannot see null. If slot is absent, for example, bit 2 stays set, mask1 is -458
        // and the else branch runs.
        if (mask1 == -462) {
            // Every parameter with a default value was present, call the primary constructor
            return AdCard.CardNativeAd(
                id = id,
                analyticsInfo = analyticsInfo ?: throw Util.missingProperty("analyticsInfo",
                    "analytics", reader),
                slot = slot,
                weight = weight,
                conditions = conditions ?: throw Util.missingProperty("conditions",
                    "conditions", reader),
                color = backgroundColor,
                lazyLoading = lazyLoading as String,
                mediator = mediator as String,
                networks = networks as List<Network>,
                clickability = clickability,
                admobAdChoiceLogoPosition = admobAdChoiceLogoPosition,
                showMedia = showMedia ?: throw Util.missingProperty("isShowMedia", "showMedia", reader),
                useMediaView = useMediaView ?: throw Util.missingProperty("isUseMediaView", "useMediaView", reader),
                appOfTheDay = appOfTheDay,
                applockScreen = applockScreen,
                isShort = short
            )
        } else {
            // A parameter with default value is missing, use the defaultConstructorMarker
            val localConstructor: Constructor<AdCard.CardNativeAd> = this.cachedConstructor ?: AdCard.CardNativeAd::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, AnalyticsInfo::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, List::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).apply {
                // Stores the constructor found by reflection so later calls skip the search.
                this@AdCard_CardNativeAdJsonAdapter.cachedConstructor = this
            }
            // Arguments follow the constructor's declared order, then mask1 marks which parameters
            // take their defaults and the trailing null fills the DefaultConstructorMarker slot.
            // The parameter type list above mirrors CardNativeAd's constructor plus an Int mask
            // and the marker, so any change to that constructor must be matched there or
            // getDeclaredConstructor throws.
            return localConstructor.newInstance(
                id,
                analyticsInfo ?: throw Util.missingProperty("analyticsInfo", "analytics", reader),
                slot,
                weight,
                conditions ?: throw Util.missingProperty("conditions", "conditions", reader),
                backgroundColor,
                lazyLoading,
                mediator,
                networks,
                clickability,
                admobAdChoiceLogoPosition,
                showMedia ?: throw Util.missingProperty("isShowMedia", "showMedia", reader),
                useMediaView ?: throw Util.missingProperty("isUseMediaView", "useMediaView", reader),
                appOfTheDay,
                applockScreen,
                short,
                mask1,
                null
            )
        }
    }

    /**
     * Writes every property under the same key fromJson reads, in the options order. A null value_
     * is rejected with a message pointing to nullSafe(), which is the wrapper to use when nulls
     * must be written.
     */
    override fun toJson(writer: JsonWriter, value_: AdCard.CardNativeAd?) {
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
        writer.name("showMedia")
        // isShowMedia and isUseMediaView are written under the keys showMedia and useMediaView,
        // which are the names fromJson expects.
        showMediaAdapter.toJson(writer, value_.showMedia)
        writer.name("useMediaView")
        showMediaAdapter.toJson(writer, value_.useMediaView)
        writer.name("appOfTheDay")
        appOfTheDayAdapter.toJson(writer, value_.appOfTheDay)
        writer.name("applockScreen")
        appOfTheDayAdapter.toJson(writer, value_.applockScreen)
        writer.name("short")
        appOfTheDayAdapter.toJson(writer, value_.isShort)
        writer.endObject()
    }

    /**
     * Bit masks for the properties that have constructor defaults. Each shift equals the
     * property's position in options and in the constructor, which is the bit the default-argument
     * constructor checks.
     */
    companion object {
        private const val lazyLoadingMask = ((1 shl 6))
        private const val mediatorMask = ((1 shl 7))
        private const val networkMask = ((1 shl 8))
        private const val mask0 = ((1 shl 0))
        private const val mask2 = ((1 shl 2))
        private const val mask3 = ((1 shl 3))
    }
}
