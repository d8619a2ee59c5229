/*
 * Maps the two notification kinds to fixed protobuf numbers 1 and 2, and ADAPTER writes each
 * constant's value and reads a number back through fromValue.
 */
package com.avast.analytics.proto.blob.notification

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class NotificationType(override val value: Int) : WireEnum {
    GENERAL(1),

    PURCHASE(2);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<NotificationType> = object : EnumAdapter<NotificationType>(NotificationType::class, Syntax.PROTO_2, null) {
            override fun fromValue(value: Int): NotificationType? = NotificationType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): NotificationType? = when (value) {
            1 -> GENERAL
            2 -> PURCHASE
            else -> null
        }
    }
}
