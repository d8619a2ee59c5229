/*
 * Maps the protobuf enum UserAction to the wire numbers 1 to 4. The companion adapter uses
 * fromValue to turn a decoded number back into a constant.
 */
package com.avast.analytics.proto.blob.androidvps

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class UserAction(override val value: Int) : WireEnum {
    DELETE(1),

    FP_REPORT(2),

    NOTHING(3),

    IGNORE(4);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UserAction> = object : EnumAdapter<UserAction>(UserAction::class, PROTO_2,
                null) {
            override fun fromValue(value: Int): UserAction? = UserAction.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): UserAction? = when (value) {
            1 -> DELETE
            2 -> FP_REPORT
            3 -> NOTHING
            4 -> IGNORE
            else -> null
        }
    }
}
