/*
 * Lists the three response status codes with their protobuf numbers 0 to 2. fromValue converts a
 * wire number back into a constant, and ADAPTER relies on it when reading the enum.
 */
package com.avast.feed

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class FeedResponseStatus(override val value: Int) : WireEnum {
    OK(0),
    NO_FEED_WITH_CARDS_FOUND(1),
    FAILURE(2);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<FeedResponseStatus> = object : EnumAdapter<FeedResponseStatus>(
                FeedResponseStatus::class,
                Syntax.PROTO_2,
                OK
        ) {
            override fun fromValue(value: Int): FeedResponseStatus? = FeedResponseStatus.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): FeedResponseStatus? = when (value) {
            0 -> OK
            1 -> NO_FEED_WITH_CARDS_FOUND
            2 -> FAILURE
            else -> null
        }
    }
}
