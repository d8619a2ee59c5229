/*
 * Maps the wire integers 0 and 1 to Stopped and Started. fromValue is the only lookup, and the
 * ADAPTER delegates to it, so any other integer has no constant.
 */
package com.avast.analytics.proto.blob.av_shields

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class ShieldStateId(
    override val value: Int
) : WireEnum {
    Stopped(0),

    Started(1);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ShieldStateId> = object : EnumAdapter<ShieldStateId>(
            ShieldStateId::class,
            Syntax.PROTO_2,
            ShieldStateId.Stopped
        ) {
            override fun fromValue(`value`: Int): ShieldStateId? = ShieldStateId.fromValue(value)
        }

        @JvmStatic
        fun fromValue(`value`: Int): ShieldStateId? = when (value) {
            0 -> Stopped
            1 -> Started
            else -> null
        }
    }
}
