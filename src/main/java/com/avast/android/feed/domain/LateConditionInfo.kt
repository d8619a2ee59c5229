/*
 * Extends custom condition evaluation with VPN, Wi-Fi and battery checks, each reporting whether
 * the device matches the given value.
 */
package com.avast.android.feed.domain

/**
 * Used for conditions which are evaluated late, for example VPN or wifi status.
 */
interface LateConditionInfo : CustomConditionEval {
    fun matchesVpnConnected(connected: Boolean): Boolean

    fun matchesConnected(connected: Boolean): Boolean

    fun isBatteryBelow(batteryPercentage: String): Boolean
}
