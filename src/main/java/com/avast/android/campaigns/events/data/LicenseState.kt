/*
 * Enumerates license states, each carrying the same string as its serialized name, so JSON and the
 * fromValue lookup share one spelling.
 */
package com.avast.android.campaigns.events.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class LicenseState(internal val value: String) {
    @SerialName("unknown")
    UNKNOWN("unknown"),

    @SerialName("active")
    ACTIVE("active"),

    @SerialName("cancelled")
    CANCELLED("cancelled"),

    @SerialName("grace_period")
    GRACE_PERIOD("grace_period"),

    @SerialName("on_hold")
    ON_HOLD("on_hold"),

    @SerialName("paused")
    PAUSED("paused"),

    @SerialName("expired")
    EXPIRED("expired");

    companion object {
        /**
         * Matches value exactly and case-sensitively. Any other string, including "unknown" or
         * "Active", falls through to UNKNOWN.
         */
        fun fromValue(value: String) =
            when (value) {
                ACTIVE.value -> ACTIVE
                EXPIRED.value -> EXPIRED
                CANCELLED.value -> CANCELLED
                GRACE_PERIOD.value -> GRACE_PERIOD
                ON_HOLD.value -> ON_HOLD
                PAUSED.value -> PAUSED
                else -> UNKNOWN
            }
    }
}
