/*
 * Gives each messaging platform a fixed proto2 wire number from 0 to 3, with a Wire EnumAdapter
 * that reads and writes them, and OTHER_PLATFORM as the adapter's identity value.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class MessagingPlatform(
    override val value: Int
) : WireEnum {
    OTHER_PLATFORM(0),

    WHATSAPP(1),

    MESSENGER(2),

    INSTAGRAM(3),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<MessagingPlatform> = object : EnumAdapter<MessagingPlatform>(
            MessagingPlatform::class,
            Syntax.PROTO_2,
            OTHER_PLATFORM
        ) {
            override fun fromValue(value: Int): MessagingPlatform? = MessagingPlatform.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): MessagingPlatform? = when (value) {
            0 -> OTHER_PLATFORM
            1 -> WHATSAPP
            2 -> MESSENGER
            3 -> INSTAGRAM
            else -> null
        }
    }
}
