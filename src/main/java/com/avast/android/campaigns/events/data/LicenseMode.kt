/*
 * Lists the license modes, each holding a string equal to its serialized name, and maps incoming
 * strings back to a mode, falling back to NOT_SET.
 */
package com.avast.android.campaigns.events.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * License mode state.
 */
@Serializable
enum class LicenseMode(val value: String) {
    @SerialName(value = "NotSet")
    NOT_SET("NotSet"),
    @SerialName(value = "Free")
    FREE("Free"),
    @SerialName(value = "Trial")
    TRIAL("Trial"),
    @SerialName(value = "Paid")
    PAID("Paid"),
    @SerialName(value = "Oem")
    OEM("Oem"),
    @SerialName(value = "TrialPreAuth")
    TRIAL_PRE_AUTH("TrialPreAuth"),
    @SerialName(value = "Beta")
    BETA("Beta");

    companion object {

        @JvmStatic
        fun fromValue(value: String?) = findByValue(value)

        /**
         * The match ignores case, so "paid" or "PAID" gives PAID; null or unknown text gives
         * NOT_SET, never null.
         */
        fun findByValue(value: String?) = values().firstOrNull {
            it.value.equals(value, ignoreCase = true)
        } ?: NOT_SET
    }
}
