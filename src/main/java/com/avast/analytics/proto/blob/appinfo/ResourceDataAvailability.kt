/*
 * Maps four availability states to the numbers 0 to 3 used on the wire in proto2 messages. ADAPTER
 * turns numbers back into constants through fromValue, and UNKNOWN_AVAIL is given to EnumAdapter
 * as its default constant.
 */
package com.avast.analytics.proto.blob.appinfo

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class ResourceDataAvailability(
        override val value: Int) : WireEnum {
    UNKNOWN_AVAIL(0),

    INTERUPTED(1),

    FILLED(2),

    NOT_AVAIL(3);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ResourceDataAvailability> = object : EnumAdapter<ResourceDataAvailability>(ResourceDataAvailability::class, Syntax.PROTO_2, UNKNOWN_AVAIL) {
            override fun fromValue(value: Int): ResourceDataAvailability? = ResourceDataAvailability.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): ResourceDataAvailability? = when (value) {
            0 -> UNKNOWN_AVAIL
            1 -> INTERUPTED
            2 -> FILLED
            3 -> NOT_AVAIL
            else -> null
        }
    }
}
