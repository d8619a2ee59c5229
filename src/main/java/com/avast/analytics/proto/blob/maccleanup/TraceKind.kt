/*
 * Lists the four kinds of browser trace with their proto2 wire numbers, 1 to 4. ADAPTER delegates
 * to fromValue, which returns null for any other number such as 0 or 5. TracesInfo decode then
 * keeps that number as an unknown varint field rather than setting trace_kind.
 */
package com.avast.analytics.proto.blob.maccleanup

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class TraceKind(
    override val `value`: Int
) : WireEnum {
    COOKIES(1),
    HISTORY(2),
    CACHE(3),
    AUTOFILL(4);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TraceKind> = object : EnumAdapter<TraceKind>(
            TraceKind::class,
            Syntax.PROTO_2,
            null
        ) {
            override fun fromValue(`value`: Int): TraceKind? = TraceKind.fromValue(value)
        }

        @JvmStatic
        fun fromValue(`value`: Int): TraceKind? = when (value) {
            1 -> COOKIES
            2 -> HISTORY
            3 -> CACHE
            4 -> AUTOFILL
            else -> null
        }
    }
}
