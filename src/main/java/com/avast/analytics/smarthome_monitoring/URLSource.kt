/*
 * Maps the four URL source constants to their proto2 integer values and back, and ADAPTER reads
 * and writes them as varints.
 */
package com.avast.analytics.smarthome_monitoring

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class URLSource(override val value: Int) : WireEnum {
    SCAV(0),
    RISKIQ(1),
    TOPALEXA(2),
    ADHOC(3);

    companion object {
        /**
         * SCAV, with value 0, is given as the proto2 default; any number that fromValue does not
         * recognize yields null, which the Wire enum adapter reports as an unknown constant.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<URLSource> = object : EnumAdapter<URLSource>(
            URLSource::class,
            Syntax.PROTO_2,
            SCAV
        ) {
            override fun fromValue(value: Int): URLSource? = URLSource.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): URLSource? = when (value) {
            0 -> SCAV
            1 -> RISKIQ
            2 -> TOPALEXA
            3 -> ADHOC
            else -> null
        }
    }
}
