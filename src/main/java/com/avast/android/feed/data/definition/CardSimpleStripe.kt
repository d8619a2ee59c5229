/*
 * Defines a feed card with a title, text, optional action, stripe icon and stripe text on top of
 * the shared card fields; id, slot and weight fall back to 0, 0 and 1 when the constructor is told
 * to use defaults.
 */
package com.avast.android.feed.data.definition

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardSimpleStripe(
    @Json(name = "id") override val id: Int = 0,
    @Json(name = "analytics") override val analyticsInfo: AnalyticsInfo,
    @Json(name = "slot") override val slot: Int = 0,
    @Json(name = "weight") override val weight: Int = 1,
    @Json(name = "conditions") override val conditions: List<Condition>,
    @Json(name = "title") override val title: String,
    @Json(name = "text") override val text: String,
    @Json(name = "action") override val action: Action?,
    @Json(name = "stripeIcon") override val icon: String?,
    @Json(name = "stripeText") val stripeText: String?
) : SimpleCard() {

    /**
     * Prints every property, with icon shown under its Kotlin name rather than its stripeIcon JSON
     * key.
     */
    override fun toString(): String {
        return "CardSimpleStripe(id=$id, analyticsInfo=$analyticsInfo, slot=$slot, weight=$weight, conditions=$conditions, title=$title, text=$text, action=$action, icon=$icon, stripeText=$stripeText)"
    }
}
