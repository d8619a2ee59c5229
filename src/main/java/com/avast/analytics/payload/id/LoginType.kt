/*
 * Maps the login kind carried on the wire as an integer: 0 is LOGIN and 1 is LOGOUT. ADAPTER
 * resolves numbers through fromValue, with LOGIN passed as the identity value.
 */
package com.avast.analytics.payload.id

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class LoginType(
    override val value: Int,
) : WireEnum {
    LOGIN(0),
    LOGOUT(1),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LoginType> = object : EnumAdapter<LoginType>(
            LoginType::class,
            Syntax.PROTO_2,
            LOGIN
        ) {
            override fun fromValue(`value`: Int): LoginType? = LoginType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(`value`: Int): LoginType? = when (value) {
            0 -> LOGIN
            1 -> LOGOUT
            else -> null
        }
    }
}
