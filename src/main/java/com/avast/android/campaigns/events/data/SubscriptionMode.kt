/*
 * Maps a numeric renewal flag to a mode: 0 is manual and 1 is auto.
 */
package com.avast.android.campaigns.events.data

import kotlinx.serialization.Serializable

@Serializable
enum class SubscriptionMode(val value: Long) {
    MANUAL_RENEWAL(0),
    AUTO_RENEWAL(1);

    companion object {
        /**
         * Returns null, not a default, for any other number such as 2.
         */
        @JvmStatic
        fun fromValue(value: Long): SubscriptionMode? {
            return values().find { it.value == value }
        }
    }
}
