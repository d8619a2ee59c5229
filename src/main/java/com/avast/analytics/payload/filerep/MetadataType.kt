/*
 * Defines a proto2 enum of five numbered constants and its Wire adapter, which maps wire integers
 * 0 to 4 to constants and all other integers to null.
 */
package com.avast.analytics.payload.filerep

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class MetadataType(
    override val value: Int
) : WireEnum {
    odp(0),

    legacy_filerep_single_request(1),

    legacy_filerep_response_event(2),

    apk(3),

    apkcert(4);

    companion object {
        /**
         * odp, value 0, is passed as the adapter's identity value, and decoding delegates to
         * fromValue below.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<MetadataType> = object : EnumAdapter<MetadataType>(
            MetadataType::class, 
            Syntax.PROTO_2, 
            odp
        ) {
            override fun fromValue(`value`: Int): MetadataType? = MetadataType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(`value`: Int): MetadataType? = when (value) {
            0 -> odp
            1 -> legacy_filerep_single_request
            2 -> legacy_filerep_response_event
            3 -> apk
            4 -> apkcert
            else -> null
        }
    }
}
