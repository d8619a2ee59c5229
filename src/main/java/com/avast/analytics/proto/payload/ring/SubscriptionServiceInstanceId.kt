/*
 * Lists the service instances a subscription event can name, each tied to the number used on the
 * wire. The companion adapter writes that number and reads it back through fromValue, with NOT_SET
 * given as its identity value.
 */
package com.avast.analytics.proto.payload.ring

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class SubscriptionServiceInstanceId(
    override val value: Int
) : WireEnum {
    NOT_SET(0),
    RING_ATT(1),
    RING_VZW(2);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SubscriptionServiceInstanceId> =
            object : EnumAdapter<SubscriptionServiceInstanceId>(
                SubscriptionServiceInstanceId::class, Syntax.PROTO_2, NOT_SET
            ) {
                override fun fromValue(value: Int): SubscriptionServiceInstanceId? =
                    SubscriptionServiceInstanceId.fromValue(value)
            }

        /**
         * Any number outside 0 to 2 maps to null, and the enum adapter turns null into an
         * EnumConstantNotFoundException for the caller.
         */
        @JvmStatic
        fun fromValue(value: Int): SubscriptionServiceInstanceId? = when (value) {
            0 -> NOT_SET
            1 -> RING_ATT
            2 -> RING_VZW
            else -> null
        }
    }
}
