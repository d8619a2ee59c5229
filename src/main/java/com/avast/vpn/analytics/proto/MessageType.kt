/*
 * Maps the proto2 enum MessageType between wire numbers and constants: 1 is NEW and 2 is DESTROY.
 */
package com.avast.vpn.analytics.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class MessageType(
    override val value: Int
) : WireEnum {
    NEW(1),
    DESTROY(2);

    companion object {
        /**
         * No constant uses number 0, and the adapter is given null as its identity value;
         * fromValue returns null for 0 and every number besides 1 and 2.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<MessageType> = object : EnumAdapter<MessageType>(
            MessageType::class,
            Syntax.PROTO_2,
            null
        ) {
            override fun fromValue(value: Int): MessageType? = MessageType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): MessageType? = when (value) {
            1 -> NEW
            2 -> DESTROY
            else -> null
        }
    }
}
