/*
 * Lists five kinds of information as a proto2 enum with wire values 0 to 4, and converts numbers
 * back to constants. The companion ADAPTER, fromValue and forValue all answer through the same
 * when table, which returns null for any other number, such as 5 or -1.
 */
package com.avast.analytics.payload.scu_v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class InformationType(
    override val value: Int
) : WireEnum {
    RATING(0),
    TYPICALITY(1),
    SCRIPTS(2),
    GAMING_MODE(3),
    RECOMMENDATION(4);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<InformationType> = object : EnumAdapter<InformationType>(
            InformationType::class, Syntax.PROTO_2, RATING
        ) {
            override fun fromValue(value: Int): InformationType? = forValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): InformationType? = forValue(value)

        fun forValue(value: Int): InformationType? = when (value) {
            0 -> RATING
            1 -> TYPICALITY
            2 -> SCRIPTS
            3 -> GAMING_MODE
            4 -> RECOMMENDATION
            else -> null
        }
    }
}
