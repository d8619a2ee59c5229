/*
 * Maps each Engine constant to its protobuf integer and back, for Wire encoding and decoding.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmStatic

enum class Engine(
    override val value: Int
) : WireEnum {
    OTHER_ENGINE(0),
    URLITE(1),
    AV(2),
    ANGLER(3),
    ORCA(4),
    ENGTEST(5),
    SSD(6),
    TSC(7),
    MSS(8);

    companion object {
        /**
         * OTHER_ENGINE is passed as the adapter's identity value, the one used when the field is
         * absent.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<Engine> = object : EnumAdapter<Engine>(
            Engine::class,
            Syntax.PROTO_2,
            OTHER_ENGINE
        ) {
            override fun fromValue(value: Int): Engine? = Engine.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): Engine? = when (value) {
            0 -> OTHER_ENGINE
            1 -> URLITE
            2 -> AV
            3 -> ANGLER
            4 -> ORCA
            5 -> ENGTEST
            6 -> SSD
            7 -> TSC
            8 -> MSS
            else -> null
        }
    }
}
