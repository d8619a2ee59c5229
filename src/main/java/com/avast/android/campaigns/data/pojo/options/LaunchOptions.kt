/*
 * Holds three optional launch option kinds, deserialized with kotlinx.serialization; each is
 * private and read only through its nullable getter.
 */
package com.avast.android.campaigns.data.pojo.options

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Pojo for launch options of the campaign.
 */
@Serializable
data class LaunchOptions(
    private val dateOption: DateOption? = null,
    @SerialName("eventOption")
    private val daysAfterEventOption: DaysAfterEventOption? = null,
    private val delayedEventOption: DelayedEventOption? = null,
) {
    val dateOptionOrNull get() = dateOption
    /**
     * This value comes from the serialized key eventOption, not daysAfterEventOption.
     */
    val daysAfterEventOptionOrNull get() = daysAfterEventOption
    val delayedEventOptionOrNull get() = delayedEventOption
}
