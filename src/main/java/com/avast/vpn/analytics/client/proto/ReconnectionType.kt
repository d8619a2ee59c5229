/*
 * Lists the ways a reconnection can be carried out, numbered 0 to 2 for protobuf, and supplies the
 * Wire adapter that ReconnectionInfo uses for its type field.
 */
package com.avast.vpn.analytics.client.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class ReconnectionType(override val value: Int) : WireEnum {
    RT_Unspecified(0),
    Immediate(1),
    Delayed(2);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ReconnectionType> = object : EnumAdapter<ReconnectionType>(
            ReconnectionType::class,
            Syntax.PROTO_2,
            RT_Unspecified
        ) {
            override fun fromValue(value: Int): ReconnectionType? = ReconnectionType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): ReconnectionType? = when (value) {
            0 -> RT_Unspecified
            1 -> Immediate
            2 -> Delayed
            else -> null
        }
    }
}
