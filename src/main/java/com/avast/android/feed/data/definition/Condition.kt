/*
 * Defines the four shapes a feed condition can take, each with its own generated Moshi adapter.
 * SimpleCondition and BooleanCondition hold the same two required strings, OperatorCondition
 * requires type, op and value, and CustomCondition requires only type, with op and value
 * defaulting to null.
 */
package com.avast.android.feed.data.definition

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class Condition {
    @JsonClass(generateAdapter = true)
    data class SimpleCondition(
        @Json(name = "type") val type: String,
        @Json(name = "value") val value: String
    ) : Condition()

    @JsonClass(generateAdapter = true)
    data class BooleanCondition(
        @Json(name = "type") val type: String,
        @Json(name = "value") val value: String
    ) : Condition()

    @JsonClass(generateAdapter = true)
    data class CustomCondition(
        @Json(name = "type") val type: String,
        @Json(name = "op") val operator: String? = null,
        @Json(name = "value") val value: String? = null
    ) : Condition()

    @JsonClass(generateAdapter = true)
    data class OperatorCondition(
        @Json(name = "type") val type: String,
        @Json(name = "op") val operator: String,
        @Json(name = "value") val value: String
    ) : Condition()
}
