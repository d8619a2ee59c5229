/*
 * Holds one serializable notification extra: a key, a raw JSON value, and a valueType handled by
 * ValueTypeAsIntSerializer.
 */
package com.avast.android.campaigns.data.pojo.notifications

import com.avast.android.campaigns.data.serializer.ValueTypeAsIntSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * value stays an unparsed JsonElement, so readers decide how to interpret it.
 */
@Serializable
data class Extra(
    @Serializable(with = ValueTypeAsIntSerializer::class)
    val valueType: ValueType,
    val key: String,
    val value: JsonElement
)
