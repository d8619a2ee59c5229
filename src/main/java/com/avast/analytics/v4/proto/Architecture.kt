/*
 * Maps CPU architecture codes 1 to 5 to enum constants, with the companion EnumAdapter turning the
 * wire integer into a constant through fromValue.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class Architecture(override val value: Int) : WireEnum {
    X86(1),

    X64(2),

    ARM(3),

    ARM64(4),

    MIPS(5);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Architecture> =
            object : EnumAdapter<Architecture>(Architecture::class, Syntax.PROTO_2, null) {
                override fun fromValue(value: Int): Architecture? = Architecture.fromValue(value)
            }

        @JvmStatic
        fun fromValue(value: Int): Architecture? = when (value) {
            1 -> X86
            2 -> X64
            3 -> ARM
            4 -> ARM64
            5 -> MIPS
            else -> null
        }
    }
}
