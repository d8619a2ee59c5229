/*
 * Maps cellular radio technology names to the numbers they carry in protobuf, and supplies a Wire
 * enum adapter that converts between the two. The adapter's fromValue defers to the companion
 * lookup, so the when table alone decides which numbers decode.
 */
package com.avast.vpn.analytics.client.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class RadioTechnologyType(override val value: Int) : WireEnum {
    GPRS(1),
    EDGE(2),
    CDMA(3),
    CDMA1X(4),
    WCDMA(5),
    IDEN(6),
    HSDPA(7),
    HSUPA(8),
    CDMAEVDOREV0(9),
    CDMAEVDOREVA(10),
    CDMAEVDOREVB(11),
    EHRPD(12),
    HSPA(13),
    HSPAP(14),
    UMTS(15),
    LTE(16),
    UNKNOWN(17);

    companion object {
        /**
         * No constant uses the number 0, and null is passed as the adapter's identity value.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<RadioTechnologyType> = object : EnumAdapter<RadioTechnologyType>(
            RadioTechnologyType::class,
            Syntax.PROTO_2,
            null
        ) {
            override fun fromValue(value: Int): RadioTechnologyType? = RadioTechnologyType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): RadioTechnologyType? = when (value) {
            1 -> GPRS
            2 -> EDGE
            3 -> CDMA
            4 -> CDMA1X
            5 -> WCDMA
            6 -> IDEN
            7 -> HSDPA
            8 -> HSUPA
            9 -> CDMAEVDOREV0
            10 -> CDMAEVDOREVA
            11 -> CDMAEVDOREVB
            12 -> EHRPD
            13 -> HSPA
            14 -> HSPAP
            15 -> UMTS
            16 -> LTE
            17 -> UNKNOWN
            else -> null
        }
    }
}
