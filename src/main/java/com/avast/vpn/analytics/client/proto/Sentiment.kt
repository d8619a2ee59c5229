/*
 * Records a sentiment, numbered 0 to 3 for protobuf, and supplies a Wire adapter whose fromValue
 * defers to the companion lookup.
 */
package com.avast.vpn.analytics.client.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class Sentiment(override val value: Int) : WireEnum {
    NOT_SET(0),
    POSITIVE(1),
    NEGATIVE(2),
    DISMISSED(3);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Sentiment> = object : EnumAdapter<Sentiment>(
            Sentiment::class,
            Syntax.PROTO_2,
            NOT_SET
        ) {
            override fun fromValue(value: Int): Sentiment? = Sentiment.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): Sentiment? = when (value) {
            0 -> NOT_SET
            1 -> POSITIVE
            2 -> NEGATIVE
            3 -> DISMISSED
            else -> null
        }
    }
}
