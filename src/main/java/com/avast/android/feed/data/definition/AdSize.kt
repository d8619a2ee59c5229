package com.avast.android.feed.data.definition

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Height and width of an ad. Height or width or both can be null.
 */
@JsonClass(generateAdapter = true)
data class AdSize(
    @Json(name = "height") val height: Int?,
    @Json(name = "width") val width: Int?
)
