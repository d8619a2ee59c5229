/*
 * Lists item kinds as a proto2 enum with their wire numbers; fromValue maps a number back to a
 * constant or to null, and ADAPTER uses that mapping, so an unknown number makes decoding fail and
 * MessageItem stores it as an unknown field instead.
 */
package com.avast.analytics.payload.email_security_dataset

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class MessageItemType(
    override val value: kotlin.Int
) : WireEnum {
    EMAIL(0);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<MessageItemType> = object : EnumAdapter<MessageItemType>(
            MessageItemType::class, 
            Syntax.PROTO_2, 
            EMAIL
        ) {
            override fun fromValue(value: kotlin.Int): MessageItemType? = MessageItemType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: kotlin.Int): MessageItemType? = when (value) {
            0 -> EMAIL
            else -> null
        }
    }
}
