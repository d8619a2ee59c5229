/*
 * Maps the consent numbers 0 to 2 used on the wire to enum constants and back, and ADAPTER handles
 * their protobuf encoding.
 */
package com.avast.analytics.proto.blob.appinfo

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class ConsentState(override val value: Int) : WireEnum {
    STATE_UNKNOWN(0),
    STATE_GRANTED(1),
    STATE_DECLINED(2);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ConsentState> = object : EnumAdapter<ConsentState>(ConsentState::class, Syntax.PROTO_2, STATE_UNKNOWN) {
            override fun fromValue(value: Int): ConsentState? = ConsentState.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): ConsentState? = when (value) {
            0 -> STATE_UNKNOWN
            1 -> STATE_GRANTED
            2 -> STATE_DECLINED
            else -> null
        }
    }
}
