/*
 * Declares the JSON shapes of two simple feed card variants. Each is a Card subclass whose
 * overridden properties are read from the named JSON keys through Moshi-generated adapters. Both
 * give id, slot and weight defaults of 0, 0 and 1, which apply when the key is absent. The topic
 * variant adds an optional topic title and topic icon.
 */
package com.avast.android.feed.data.definition

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Sealed, so code that matches on the card type knows these two variants are the only ones.
 */
sealed class SimpleCard : Card() {
    abstract val id: Int
    abstract val title: String
    abstract val text: String
    abstract val icon: String?
    abstract val action: Action?

    @JsonClass(generateAdapter = true)
    data class CardSimple(
        @Json(name = "id") override val id: Int = 0,
        @Json(name = "analytics") override val analyticsInfo: AnalyticsInfo,
        @Json(name = "slot") override val slot: Int = 0,
        @Json(name = "weight") override val weight: Int = 1,
        @Json(name = "conditions") override val conditions: List<Condition>,
        @Json(name = "title") override val title: String,
        @Json(name = "text") override val text: String,
        @Json(name = "icon") override val icon: String?,
        @Json(name = "action") override val action: Action?
    ) : SimpleCard()

    @JsonClass(generateAdapter = true)
    data class CardSimpleTopic(
        @Json(name = "id") override val id: Int = 0,
        @Json(name = "analytics") override val analyticsInfo: AnalyticsInfo,
        @Json(name = "slot") override val slot: Int = 0,
        @Json(name = "weight") override val weight: Int = 1,
        @Json(name = "conditions") override val conditions: List<Condition>,
        @Json(name = "title") override val title: String,
        @Json(name = "topicTitle") val topicTitle: String?,
        @Json(name = "topicIcon") val topicIcon: String?,
        @Json(name = "text") override val text: String,
        @Json(name = "icon") override val icon: String?,
        @Json(name = "action") override val action: Action?
    ) : SimpleCard()
}
