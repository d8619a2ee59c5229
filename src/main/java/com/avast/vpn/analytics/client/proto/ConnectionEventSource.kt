/*
 * Encodes what triggered a connection event as a protobuf enum number; ADAPTER writes each
 * constant's value and reads it back through fromValue, so a new constant needs an entry in both
 * places.
 */
package com.avast.vpn.analytics.client.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class ConnectionEventSource(
    override val value: Int
) : WireEnum {
    OtherConnectionEventSource(0),
    User(1),
    IpShuffle(2),
    AutoConnect(3),
    InternetReconnected(4),
    ServiceShutdown(5),
    UserReconnectionAfterRestart(6);

    companion object {
        /**
         * The 0 constant, OtherConnectionEventSource, is handed to the adapter as its identity
         * value.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ConnectionEventSource> = object : EnumAdapter<ConnectionEventSource>(
            ConnectionEventSource::class,
            Syntax.PROTO_2,
            OtherConnectionEventSource
        ) {
            override fun fromValue(value: Int): ConnectionEventSource? = ConnectionEventSource.fromValue(value)
        }

        @JvmStatic
        fun fromValue(`value`: Int): ConnectionEventSource? = when (`value`) {
            0 -> OtherConnectionEventSource
            1 -> User
            2 -> IpShuffle
            3 -> AutoConnect
            4 -> InternetReconnected
            5 -> ServiceShutdown
            6 -> UserReconnectionAfterRestart
            else -> null
        }
    }
}
