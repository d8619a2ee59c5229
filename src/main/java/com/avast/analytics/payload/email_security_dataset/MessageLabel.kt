/*
 * Proto2 enum of item labels numbered 0 to 2. fromValue returns null for any other number, for
 * example 3, which makes ADAPTER reject it, so MessageItem keeps that value as an unknown varint
 * and does not add it as a label.
 */
package com.avast.analytics.payload.email_security_dataset

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class MessageLabel(
    override val value: kotlin.Int
) : WireEnum {
    CLEAN(0),
    PHISHING(1),
    SPAM(2);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<MessageLabel> = object : EnumAdapter<MessageLabel>(
            MessageLabel::class, 
            Syntax.PROTO_2, 
            CLEAN
        ) {
            override fun fromValue(value: kotlin.Int): MessageLabel? = MessageLabel.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: kotlin.Int): MessageLabel? = when (value) {
            0 -> CLEAN
            1 -> PHISHING
            2 -> SPAM
            else -> null
        }
    }
}
