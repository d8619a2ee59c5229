/*
 * Lists the two request kinds and the integer each is encoded as, with ADAPTER decoding through
 * fromValue so that both mappings stay in step.
 */
package com.avast.analytics.payload.bcu.log

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class RequestType(override val value: Int) : WireEnum {
    Status(0),

    Changed(1);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RequestType> = object : EnumAdapter<RequestType>(
            RequestType::class, 
            Syntax.PROTO_2,
            Status
        ) {
            override fun fromValue(value: Int): RequestType? = RequestType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): RequestType? = when (value) {
            0 -> Status
            1 -> Changed
            else -> null
        }
    }
}
