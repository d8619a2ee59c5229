/*
 * Gives the two channel values their wire numbers, 1 and 2. fromValue maps a number back to a
 * constant for ADAPTER during decoding.
 */
package com.avast.analytics.payload.smb

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class Channel(override val value: Int) : WireEnum {
    B2B(1),
    B2C(2);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Channel> = object : EnumAdapter<Channel>(Channel::class, Syntax.PROTO_2, null) {
            override fun fromValue(value: Int): Channel? = Channel.fromValue(value)
        }

        /**
         * Numbers other than 1 and 2 give null, which the adapter turns into an unknown enum
         * constant.
         */
        @JvmStatic
        fun fromValue(
            value: Int,
        ): Channel? = when (value) {
            1 -> B2B
            2 -> B2C
            else -> null
        }
    }
}
