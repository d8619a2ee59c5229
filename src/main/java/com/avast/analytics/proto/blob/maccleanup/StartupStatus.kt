/*
 * Lists the two startup item states with their proto2 wire numbers. fromValue maps 1 and 2 to
 * constants and any other number to null, which the enum adapter reports as a decode failure that
 * StartupManagerItemToggled catches and keeps as an unknown field.
 */
package com.avast.analytics.proto.blob.maccleanup

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class StartupStatus(
    override val `value`: Int
) : WireEnum {
    ENABLED(1),
    DISABLED(2);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<StartupStatus> = object : EnumAdapter<StartupStatus>(
            StartupStatus::class,
            Syntax.PROTO_2,
            null
        ) {
            override fun fromValue(`value`: Int): StartupStatus? = StartupStatus.fromValue(value)
        }

        @JvmStatic
        fun fromValue(`value`: Int): StartupStatus? = when (value) {
            1 -> ENABLED
            2 -> DISABLED
            else -> null
        }
    }
}
