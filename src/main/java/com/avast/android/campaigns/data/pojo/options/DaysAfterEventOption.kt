/*
 * Describes an event-based option with a day offset, an optional local time and optional retries.
 */
package com.avast.android.campaigns.data.pojo.options

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DaysAfterEventOption(
    override val event: String,
    val daysAfter: Int = 0,
    val localTime: String? = null,
    override val category: String? = null,
    @SerialName("parameter")
    override val param: String? = null,
    val retries: List<DaysAfterEventRetry>? = null
) : EventOption
