/*
 * Network descriptor whose id, name and label each fall back to "N/A" when absent from JSON.
 */
package com.avast.android.feed.data.definition

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Network(
    @Json(name = "id")
    val id: String = "N/A",
    @Json(name = "name")
    val name: String = "N/A",
    @Json(name = "label")
    val label: String = "N/A"
)
