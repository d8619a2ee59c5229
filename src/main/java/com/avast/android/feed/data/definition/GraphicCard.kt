/*
 * Defines the graphic card variants a feed definition's JSON can hold, each parsed by a
 * Moshi-generated adapter that maps the named JSON keys to constructor parameters. All variants
 * supply the fields Card requires (analytics, slot, weight, conditions) and differ only in their
 * display content.
 */
package com.avast.android.feed.data.definition

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Sealed, so a when over a GraphicCard can cover the three variants below without an else branch.
 */
sealed class GraphicCard : Card() {

    /**
     * Omitted keys fall back to defaults: id and slot become 0 and weight becomes 1. A missing or
     * null title or conditions makes parsing fail. Each ribbon field is nullable, so an absent
     * ribbon side parses as null.
     */
    @JsonClass(generateAdapter = true)
    data class CardImageCentered(
        @Json(name = "id") val id: Int = 0,
        @Json(name = "analytics") override val analyticsInfo: AnalyticsInfo,
        @Json(name = "slot") override val slot: Int = 0,
        @Json(name = "weight") override val weight: Int = 1,
        @Json(name = "conditions") override val conditions: List<Condition>,
        @Json(name = "title") val title: String,
        @Json(name = "text") val text: String?,
        @Json(name = "image") val image: String?,
        @Json(name = "action") val action: Action?,
        @Json(name = "leftRibbonColor") val leftRibbonColor: String?,
        @Json(name = "leftRibbonText") val leftRibbonText: String?,
        @Json(name = "rightRibbonColor") val rightRibbonColor: String?,
        @Json(name = "rightRibbonText") val rightRibbonText: String?
    ) : GraphicCard()


    /**
     * Carries the same fields as CardImageCentered but has no ribbons.
     */
    @JsonClass(generateAdapter = true)
    data class CardImageContent(
        @Json(name = "id") val id: Int = 0,
        @Json(name = "analytics") override val analyticsInfo: AnalyticsInfo,
        @Json(name = "slot") override val slot: Int = 0,
        @Json(name = "weight") override val weight: Int = 1,
        @Json(name = "conditions") override val conditions: List<Condition>,
        @Json(name = "title") val title: String,
        @Json(name = "text") val text: String?,
        @Json(name = "image") val image: String?,
        @Json(name = "action") val action: Action?
    ) : GraphicCard()

    /**
     * Unlike the other variants, text is non-null, so JSON that lacks text or sets it to null
     * fails to parse. The icon field is an extra optional value.
     */
    @JsonClass(generateAdapter = true)
    data class CardXPromoImage(
        @Json(name = "id") val id: Int = 0,
        @Json(name = "analytics") override val analyticsInfo: AnalyticsInfo,
        @Json(name = "slot") override val slot: Int = 0,
        @Json(name = "weight") override val weight: Int = 1,
        @Json(name = "conditions") override val conditions: List<Condition>,
        @Json(name = "title") val title: String,
        @Json(name = "text") val text: String,
        @Json(name = "image") val image: String?,
        @Json(name = "action") val action: Action?,
        @Json(name = "icon") val icon: String?
    ) : GraphicCard()
}
