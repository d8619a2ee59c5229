/*
 * Maps the proto2 software-category enum to its wire integers, NONE = 0 and GAME = 1, with an
 * adapter that reads and writes them.
 */
package com.avast.analytics.payload.scu

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class SoftwareCategory(override val value: Int) : WireEnum {
    NONE(0),

    GAME(1);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SoftwareCategory> = object : EnumAdapter<SoftwareCategory>(
            SoftwareCategory::class, Syntax.PROTO_2, NONE
        ) {
            override fun fromValue(value: Int): SoftwareCategory? = SoftwareCategory.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): SoftwareCategory? = when (value) {
            0 -> NONE
            1 -> GAME
            else -> null
        }
    }
}
