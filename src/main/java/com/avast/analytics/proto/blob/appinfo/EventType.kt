/*
 * Defines nine event kinds numbered 1 to 9 that travel as protobuf enum values, and ADAPTER
 * converts them through fromValue.
 */
package com.avast.analytics.proto.blob.appinfo

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class EventType(override val value: Int) : WireEnum {
    APP_FOREGROUND(1),
    APP_BACKGROUND(2),
    ARTIFICIAL_APP_FOREGROUND(3),
    ARTIFICIAL_APP_BACKGROUND(4),
    SCREEN_OFF(5),
    SCREEN_ON(6),
    ERR_NO_PERMISSION(7),
    ERR_FEATURE_REMOVED(8),
    ERR_CONSENT_REVOKED(9);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EventType> = object : EnumAdapter<EventType>(EventType::class, Syntax.PROTO_2, null) {
            override fun fromValue(value: Int): EventType? = EventType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): EventType? = when (value) {
            1 -> APP_FOREGROUND
            2 -> APP_BACKGROUND
            3 -> ARTIFICIAL_APP_FOREGROUND
            4 -> ARTIFICIAL_APP_BACKGROUND
            5 -> SCREEN_OFF
            6 -> SCREEN_ON
            7 -> ERR_NO_PERMISSION
            8 -> ERR_FEATURE_REMOVED
            9 -> ERR_CONSENT_REVOKED
            else -> null
        }
    }
}
