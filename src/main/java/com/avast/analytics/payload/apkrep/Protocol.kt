/*
 * Declares a proto2 enum with a single wire value, 0 for V1, and a Wire adapter that maps wire
 * integers to constants, using V1 as its identity value.
 */
package com.avast.analytics.payload.apkrep

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class Protocol(override val value: Int) : WireEnum {
    V1(0) ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Protocol> = object : EnumAdapter<Protocol>(
            Protocol::class,
            Syntax.PROTO_2,
            V1
        ) {
            override fun fromValue(value: Int): Protocol? = Protocol.fromValue(value)
        }

        /**
         * Every number except 0 maps to null.
         */
        @JvmStatic
        fun fromValue(value: Int): Protocol? = when (value) {
            0 -> V1
            else -> null
        }
    }
}
