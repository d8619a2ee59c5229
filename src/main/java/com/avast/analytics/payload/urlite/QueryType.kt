/*
 * Maps the proto2 QueryType numbers 0, 1 and 2 to enum constants and back, and supplies the
 * ADAPTER that reads and writes them as varints.
 */
package com.avast.analytics.payload.urlite

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class QueryType(
    override val `value`: Int
) : WireEnum {
    UNKNOWN_TYPE(0),
    URL(1),
    DOMAIN(2);

    companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<QueryType> = object : EnumAdapter<QueryType>(
            QueryType::class, 
            Syntax.PROTO_2, 
            UNKNOWN_TYPE
        ) {
            override fun fromValue(`value`: Int): QueryType? = QueryType.fromValue(value)
        }

        @JvmStatic
        public fun fromValue(`value`: Int): QueryType? = when (value) {
            0 -> UNKNOWN_TYPE
            1 -> URL
            2 -> DOMAIN
            else -> null
        }
    }
}
