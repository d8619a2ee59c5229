/*
 * Holds a date as a Long with an optional list of retry dates. Each field goes through its own
 * date serializer.
 */
package com.avast.android.campaigns.data.pojo.options

import com.avast.android.campaigns.data.serializer.DelegatingLongDateSerializer
import com.avast.android.campaigns.data.serializer.LongDateAsStringSerializer
import kotlinx.serialization.Serializable

@Serializable
data class DateOption(
    @Serializable(with = LongDateAsStringSerializer::class)
    val date: Long,
    @Serializable(with = DelegatingLongDateSerializer::class)
    val retries: List<Long>? = null
)
