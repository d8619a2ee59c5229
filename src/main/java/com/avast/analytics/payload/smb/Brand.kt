/*
 * Gives each of the three brands a wire number from 1 to 3. ADAPTER decodes a number back to a
 * constant through fromValue.
 */
package com.avast.analytics.payload.smb

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class Brand(override val value: Int) : WireEnum {
    AVAST(1),
    AVG(2),
    NORTON(3);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Brand> = object : EnumAdapter<Brand>(Brand::class, Syntax.PROTO_2, null) {
            override fun fromValue(value: Int): Brand? = Brand.fromValue(value)
        }

        /**
         * Returns null for 0, for 4 and above, and for any negative number, so a decoder meets an
         * unknown constant instead of a default.
         */
        @JvmStatic
        fun fromValue(
            value: Int,
        ): Brand? = when (value) {
            1 -> AVAST
            2 -> AVG
            3 -> NORTON
            else -> null
        }
    }
}
