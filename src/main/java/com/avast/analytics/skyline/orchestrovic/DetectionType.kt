/*
 * Defines a proto2 enum of detection types whose constant numbers 0 to 8 are their wire values,
 * with ADAPTER converting between numbers and constants.
 */
package com.avast.analytics.skyline.orchestrovic

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class DetectionType(
    override val `value`: Int
) : WireEnum {
    UNKNOWN(0),
    MALICIOUS_SITE(1),
    MALICIOUS_PAYLOAD(2),
    IOT_MALWARE(3),
    IP_BLACKLIST(4),
    TV_ANTI_TRACKING(5),
    UPNP(6),
    MASSCAN(7),
    BRUTEFORCE(8),
    ;

    companion object {
        /**
         * UNKNOWN, number 0, is passed to EnumAdapter along with the proto2 syntax, and number
         * lookup goes through fromValue.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<DetectionType> = object : EnumAdapter<DetectionType>(
            DetectionType::class,
            Syntax.PROTO_2,
            UNKNOWN
        ) {
            override fun fromValue(`value`: Int): DetectionType? = DetectionType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(`value`: Int): DetectionType? = when (value) {
            0 -> UNKNOWN
            1 -> MALICIOUS_SITE
            2 -> MALICIOUS_PAYLOAD
            3 -> IOT_MALWARE
            4 -> IP_BLACKLIST
            5 -> TV_ANTI_TRACKING
            6 -> UPNP
            7 -> MASSCAN
            8 -> BRUTEFORCE
            else -> null
        }
    }
}
