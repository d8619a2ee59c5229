/*
 * Maps the proto2 enum numbers 1 to 7 to seven DriverUpdaterOperation constants, and ADAPTER reads
 * and writes them by number, looking each number up through fromValue.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

public enum class DriverUpdaterOperation(
    override val `value`: Int,
) : WireEnum {
    DU_SCAN(1),
    DU_UPDATE(2),
    DU_REVERT(3),
    DU_BACKUP(4),
    DU_POSTUPDATE(5),
    DU_POSTREVERT(6),
    DU_REMOVE(7),
    ;

    public companion object {
        /**
         * No constant is numbered 0, so the adapter is given null instead of an identity value.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<DriverUpdaterOperation> = object :
            EnumAdapter<DriverUpdaterOperation>(
            DriverUpdaterOperation::class,
            Syntax.PROTO_2,
            null
        ) {
            public override fun fromValue(`value`: Int): DriverUpdaterOperation? =
                DriverUpdaterOperation.fromValue(value)
        }

        @JvmStatic
        public fun fromValue(`value`: Int): DriverUpdaterOperation? = when (value) {
            1 -> DU_SCAN
            2 -> DU_UPDATE
            3 -> DU_REVERT
            4 -> DU_BACKUP
            5 -> DU_POSTUPDATE
            6 -> DU_POSTREVERT
            7 -> DU_REMOVE
            else -> null
        }
    }
}
