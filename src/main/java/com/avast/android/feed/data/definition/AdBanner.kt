/*
 * Declares the two banner card variants as sealed subclasses of `Card`. Their constructors map
 * JSON keys through `@Json` names and get generated Moshi adapters. Omitted keys take the Kotlin
 * defaults: id 0, slot 0, weight 1 and an empty network list. analytics and conditions have no
 * defaults. `DefTrueBanner` additionally requires inAppPlacement.
 */
package com.avast.android.feed.data.definition

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Supported banner types
 */
sealed class AdBanner : Card() {
    /**
     * Both variants read color and adSize as nullable. The networks key maps to `networks`, which
     * defaults to an empty list rather than null.
     */
    abstract val color: String?
    abstract val networks: List<Network>
    abstract val adSize: AdSize?

    /**
     * True Banner
     */
    @JsonClass(generateAdapter = true)
    data class CardTrueBanner constructor(
        @Json(name = "id") val id: Int = 0,
        @Json(name = "analytics") override val analyticsInfo: AnalyticsInfo,
        @Json(name = "slot") override val slot: Int = 0,
        @Json(name = "weight") override val weight: Int = 1,
        @Json(name = "conditions") override val conditions: List<Condition>,

        @Json(name = "color") override val color: String?,
        @Json(name = "adSize") override val adSize: AdSize?,
        @Json(name = "networks") override val networks: List<Network> = emptyList()
    ) : AdBanner()

    /**
     * True Banner with an in-app placement
     */
    @JsonClass(generateAdapter = true)
    data class DefTrueBanner constructor(
        @Json(name = "id") val id: Int = 0,
        @Json(name = "analytics") override val analyticsInfo: AnalyticsInfo,
        @Json(name = "slot") override val slot: Int = 0,
        @Json(name = "weight") override val weight: Int = 1,
        @Json(name = "conditions") override val conditions: List<Condition>,

        @Json(name = "color") override val color: String?,
        @Json(name = "adSize") override val adSize: AdSize?,
        @Json(name = "inAppPlacement") val inAppPlacement: String,
        @Json(name = "networks") override val networks: List<Network> = emptyList()
    ) : AdBanner()
}
