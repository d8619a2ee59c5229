/*
 * Defines the proto2 category enum, with NONE, GAME and SOFTWARE mapped to numbers 0 to 2, and a
 * Wire adapter that writes each constant as its number, with NONE as the default.
 */
package com.avast.analytics.payload.scu_v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class SoftwareCategory(
    override val `value`: Int,
) : WireEnum {
    NONE(0),

    GAME(1),

    SOFTWARE(2);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SoftwareCategory> = object : EnumAdapter<SoftwareCategory>(
            SoftwareCategory::class,
            Syntax.PROTO_2,
            NONE
        ) {
            override fun fromValue(`value`: Int) = SoftwareCategory.fromValue(value)
        }

        @JvmStatic
        fun fromValue(`value`: Int): SoftwareCategory? = when (value) {
            0 -> NONE
            1 -> GAME
            2 -> SOFTWARE
            else -> null
        }
    }
}
