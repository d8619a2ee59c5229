/*
 * Defines the closed set of feed card shapes that Moshi parses from JSON, with each subtype's
 * @Json names mapping JSON keys to Kotlin properties. Every subtype overrides the same four shared
 * properties, so code holding any Card can read them without checking which variant it is.
 */
package com.avast.android.feed.data.definition

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Sealed class for all types of cards which are supported in the feed. Used also for mapping JSON to the data class.
 */
sealed class Card {
    abstract val analyticsInfo: AnalyticsInfo
    abstract val slot: Int
    /**
     * Each subtype defaults weight to 1 and slot to 0, and Moshi's generated adapters use those
     * defaults when the key is absent.
     */
    abstract val weight: Int
    /**
     * No subtype gives a default here, so a card JSON without a conditions key cannot be parsed
     * into any variant.
     */
    abstract val conditions: List<Condition>

    /**
     * A card whose JSON has the key "faq" fills faqAction and "package" fills appPackage, so the
     * property names differ from the keys. Only color and icon may be null.
     */
    @JsonClass(generateAdapter = true)
    data class CardRating(
            @Json(name = "id") val id: Int = 0,
            @Json(name = "analytics") override val analyticsInfo: AnalyticsInfo,
            @Json(name = "weight") override val weight: Int = 1,
            @Json(name = "slot") override val slot: Int = 0,
            @Json(name = "conditions") override val conditions: List<Condition>,
            @Json(name = "title") val title: String,
            @Json(name = "text") val text: String,
            @Json(name = "color") val styleColor: String?,
            @Json(name = "icon") val icon: String?,
            @Json(name = "faq") val faqAction: String,
            @Json(name = "package") val appPackage: String,
            @Json(name = "titleThumbUp") val titleThumbUp: String,
            @Json(name = "descThumbUp") val descThumbUp: String,
            @Json(name = "titleThumbDown") val titleThumbDown: String,
            @Json(name = "descThumbDown") val descThumbDown: String,
            @Json(name = "btnThumbDown") val btnThumbDown: String
    ) : Card()

    /**
     * The header text comes from the JSON key "groupTitle" but is exposed as title.
     */
    @JsonClass(generateAdapter = true)
    data class SectionHeader(
            @Json(name = "id") val id: Int = 0,
            @Json(name = "analytics") override val analyticsInfo: AnalyticsInfo,
            @Json(name = "slot") override val slot: Int = 0,
            @Json(name = "weight") override val weight: Int = 1,
            @Json(name = "conditions") override val conditions: List<Condition>,
            @Json(name = "groupTitle") val title: String
    ) : Card()

    /**
     * Carries only the shared fields and id, with no content of its own.
     */
    @JsonClass(generateAdapter = true)
    data class CardPlaceholder(
            @Json(name = "id") val id: Int = 0,
            @Json(name = "analytics") override val analyticsInfo: AnalyticsInfo,
            @Json(name = "slot") override val slot: Int = 0,
            @Json(name = "weight") override val weight: Int = 1,
            @Json(name = "conditions") override val conditions: List<Condition>
    ) : Card()

    /**
     * Keeps the raw "type" string, which is the only card-specific data it holds.
     */
    @JsonClass(generateAdapter = true)
    data class Unknown(
            @Json(name = "id") val id: Int = 0,
            @Json(name = "analytics") override val analyticsInfo: AnalyticsInfo,
            @Json(name = "slot") override val slot: Int = 0,
            @Json(name = "weight") override val weight: Int = 1,
            @Json(name = "conditions") override val conditions: List<Condition>,
            @Json(name = "type") val type: String
    ) : Card()
}
