/*
 * Proto2 enum of item sources with one constant at number 0. fromValue returns null for any other
 * number, and ADAPTER passes that failure on, so MessageItem.decode leaves source null and keeps
 * the raw value in unknownFields.
 */
package com.avast.analytics.payload.email_security_dataset

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class MessageSource(
    override val value: kotlin.Int
) : WireEnum {
    ENRON(0);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<MessageSource> = object : EnumAdapter<MessageSource>(
            MessageSource::class, 
            Syntax.PROTO_2, 
            ENRON
        ) {
            override fun fromValue(value: kotlin.Int): MessageSource? = MessageSource.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: kotlin.Int): MessageSource? = when (value) {
            0 -> ENRON
            else -> null
        }
    }
}
