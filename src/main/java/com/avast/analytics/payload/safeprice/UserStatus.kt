/*
 * Maps the wire numbers 0, 1 and 2 to user status constants for protobuf fields. fromValue gives
 * null for any other number, and the adapter treats NEW as the default.
 */
package com.avast.analytics.payload.safeprice

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class UserStatus(override val value: Int) : WireEnum {
    NEW(0),
    OPT_IN(1),
    OPT_OUT(2),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UserStatus> = object : EnumAdapter<UserStatus>(
                UserStatus::class,
                Syntax.PROTO_2,
                NEW
        ) {
            override fun fromValue(`value`: Int): UserStatus? = UserStatus.fromValue(value)
        }

        @JvmStatic
        fun fromValue(`value`: Int): UserStatus? = when (value) {
            0 -> NEW
            1 -> OPT_IN
            2 -> OPT_OUT
            else -> null
        }
    }
}
