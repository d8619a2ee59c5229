package com.avast.android.campaigns.data.pojo.options

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Pojo for delayedEventCampaign option.
 */
@Serializable
data class DelayedEventOption(
    override val event: String,
    val delay: Long = 0,
    override val category: String? = null,
    @SerialName("parameter")
    override val param: String? = null,
    val retries: List<Long>? = null
) : EventOption
