/*
 * Gives each detection source its fixed proto2 number and converts between number and constant
 * through fromValue. ADAPTER uses that lookup to read and write the field as a varint, with
 * UNKNOWN passed as its default constant.
 */
package com.avast.analytics.payload.scu

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class DetectionSource(
    override val `value`: Int
) : WireEnum {
    UNKNOWN(0),
    CLIENT_AUTO_DETECT(1),
    CLIENT_MANUAL_ADD(2),
    SERVER_ENTRY(3),
    ALREADY_PRESENT(4),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DetectionSource> = object : EnumAdapter<DetectionSource>(
            DetectionSource::class, 
            Syntax.PROTO_2,
            UNKNOWN
        ) {
            override fun fromValue(`value`: Int): DetectionSource? = DetectionSource.fromValue(value)
        }

        /**
         * Any number outside 0 to 4 maps to null; when decoding through ADAPTER this surfaces as
         * EnumConstantNotFoundException, which GamingModeRequest catches.
         */
        @JvmStatic
        fun fromValue(`value`: Int): DetectionSource? = when (value) {
            0 -> UNKNOWN
            1 -> CLIENT_AUTO_DETECT
            2 -> CLIENT_MANUAL_ADD
            3 -> SERVER_ENTRY
            4 -> ALREADY_PRESENT
            else -> null
        }
    }
}
