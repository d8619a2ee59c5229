/*
 * Gives each backend infrastructure a protobuf enum number: ADAPTER writes a constant's value, and
 * fromValue turns a decoded number back into a constant, so both places must list the same
 * numbers.
 */
package com.avast.vpn.analytics.client.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class BackendInfrastructure(
    override val value: Int
) : WireEnum {
    BI_Unspecified(0),
    Avast(1),
    Norton(2);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<BackendInfrastructure> = object : EnumAdapter<BackendInfrastructure>(
            BackendInfrastructure::class,
            Syntax.PROTO_2,
            BI_Unspecified
        ) {
            override fun fromValue(value: Int): BackendInfrastructure? = BackendInfrastructure.fromValue(value)
        }

        @JvmStatic
        fun fromValue(`value`: Int): BackendInfrastructure? = when (`value`) {
            0 -> BI_Unspecified
            1 -> Avast
            2 -> Norton
            else -> null
        }
    }
}
