package com.avast.android.campaigns.data.pojo.options

import kotlinx.serialization.Serializable

/**
 * Retry given as a number of days after the event and an optional local time.
 */
@Serializable
data class DaysAfterEventRetry(
    val daysAfter: Int = 0,
    val localTime: String? = null,
)
