/*
 * Lists fourteen constants, each tied to a fixed integer from 0 to 13, and maps those integers to
 * and from the constants for protobuf encoding. ADAPTER writes a constant by its value and relies
 * on fromValue to turn a decoded number back into a constant.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * value is what goes on the wire; each number must stay unique and unchanged, since encoded data
 * refers to a constant only by it.
 */
enum class ProtectionSettingsChangeType(
    override val value: Int,
) : WireEnum {
    // UNDEFINED State Event
    UNDEFINED(0),

    INITIALSTATE(1),

    // IoT Protection: OFF -> ON
    IOTPROTECTION_ON(2),

    // IoT Protection: ON -> OFF
    IOTPROTECTION_OFF(3),

    // Anomaly Detection: OFF -> ON
    ANOMALYDETECTION_ON(4),

    // Anomaly Detection: ON -> OFF
    ANOMALYDETECTION_OFF(5),

    // Safe Browsing: OFF -> ON
    SAFEBROWSING_ON(6),

    // Safe Browsing: ON -> OFF
    SAFEBROWSING_OFF(7),

    // Password Shield: OFF -> ON
    PASSWORD_SHIELD_ON(8),

    // Password Shield: ON -> OFF
    PASSWORD_SHIELD_OFF(9),

    // TV Shield: OFF -> ON
    TV_SHIELD_ON(10),

    // TV Shield: ON -> OFF
    TV_SHIELD_OFF(11),

    // UPnP: OFF -> ON
    UPNP_ON(12),

    // UPnP: ON -> OFF
    UPNP_OFF(13),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ProtectionSettingsChangeType> = object :
            EnumAdapter<ProtectionSettingsChangeType>(
                ProtectionSettingsChangeType::class,
                Syntax.PROTO_2,
                UNDEFINED
            ) {
            // Delegates to the companion fromValue, so a number with no constant yields null
            // rather than a guess.
            override fun fromValue(value: Int): ProtectionSettingsChangeType? =
                ProtectionSettingsChangeType.fromValue(value)
        }

        /**
         * Return the constant for [value] or null.
         */
        @JvmStatic
        fun fromValue(value: Int): ProtectionSettingsChangeType? = when (value) {
            // Every constant needs its own branch here; one added above without a matching branch
            // could be encoded but never decoded back.
            0 -> UNDEFINED
            1 -> INITIALSTATE
            2 -> IOTPROTECTION_ON
            3 -> IOTPROTECTION_OFF
            4 -> ANOMALYDETECTION_ON
            5 -> ANOMALYDETECTION_OFF
            6 -> SAFEBROWSING_ON
            7 -> SAFEBROWSING_OFF
            8 -> PASSWORD_SHIELD_ON
            9 -> PASSWORD_SHIELD_OFF
            10 -> TV_SHIELD_ON
            11 -> TV_SHIELD_OFF
            12 -> UPNP_ON
            13 -> UPNP_OFF
            else -> null
        }
    }
}
