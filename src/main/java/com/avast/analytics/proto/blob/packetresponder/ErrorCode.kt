/*
 * Lists the five packet-responder failure kinds with fixed protobuf numbers 1 to 5. ADAPTER writes
 * a constant's value when encoding and maps a number back through fromValue when decoding, so the
 * numbers must never be reassigned.
 */
package com.avast.analytics.proto.blob.packetresponder

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class ErrorCode(override val value: Int) : WireEnum {
    CONFIGURATION_DOWNLOAD_FAILED(1),

    TIMEOUT(2),

    PACKET_CONTENT(3),

    SOCKET_ERROR(4),

    PROBE_IN_PROGRESS(5);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ErrorCode> = object : EnumAdapter<ErrorCode>(ErrorCode::class, Syntax.PROTO_2, null) {
            override fun fromValue(value: Int): ErrorCode? = ErrorCode.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): ErrorCode? = when (value) {
            1 -> CONFIGURATION_DOWNLOAD_FAILED
            2 -> TIMEOUT
            3 -> PACKET_CONTENT
            4 -> SOCKET_ERROR
            5 -> PROBE_IN_PROGRESS
            else -> null
        }
    }
}
