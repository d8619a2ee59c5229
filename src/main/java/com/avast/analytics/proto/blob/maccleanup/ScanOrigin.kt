/*
 * Maps the wire numbers 1 and 2 to the two scan origins. The adapter delegates to fromValue, which
 * returns null for any other number, so a message decoder can keep such a number as an unknown
 * field.
 */
package com.avast.analytics.proto.blob.maccleanup

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * The scan origin
 */
enum class ScanOrigin(
    override val value: Int
) : WireEnum {
    MANUAL(1),

    SCHEDULED(2);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ScanOrigin> = object : EnumAdapter<ScanOrigin>(
            ScanOrigin::class,
            Syntax.PROTO_2,
            null
        ) {
            override fun fromValue(`value`: Int): ScanOrigin? = ScanOrigin.fromValue(value)
        }

        @JvmStatic
        fun fromValue(`value`: Int): ScanOrigin? = when (value) {
            1 -> MANUAL
            2 -> SCHEDULED
            else -> null
        }
    }
}
