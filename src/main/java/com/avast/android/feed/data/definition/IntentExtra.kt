/*
 * Holds one intent extra as key, value and integer value type, all nullable, mapped from JSON by
 * Moshi.
 */
package com.avast.android.feed.data.definition

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IntentExtra(
    @Json(name = "key")
    val  key: String?,
    @Json(name = "value")
    val value: String?,
    @Json(name = "valueType")
    val valueType: Int?
)
