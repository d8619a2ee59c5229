/*
 * Defines a closed set of proto2 enum constants, each carrying its integer wire value, with
 * ADAPTER converting between numbers and constants.
 */
package com.avast.analytics.mbm

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class MbmEventTypeStep(
    override val value: Int,
) : WireEnum {
    MBM_INVALID_TYPE(0),
    MBM_SUB_TO_LIC_EXPECTING(1),
    MBM_SUB_TO_LIC_PENDING(2),
    MBM_SUB_TO_LIC_ACTIVE(3),
    MBM_SUB_TO_LIC_DELETED(4),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<MbmEventTypeStep> = object : EnumAdapter<MbmEventTypeStep>(
            MbmEventTypeStep::class,
            Syntax.PROTO_2,
            MBM_INVALID_TYPE
        ) {
            // Delegates to fromValue. A null result makes decoding fail for that number, which
            // lets a containing message keep it as an unknown field.
            override fun fromValue(value: Int): MbmEventTypeStep? = MbmEventTypeStep.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): MbmEventTypeStep? = when (value) {
            0 -> MBM_INVALID_TYPE
            1 -> MBM_SUB_TO_LIC_EXPECTING
            2 -> MBM_SUB_TO_LIC_PENDING
            3 -> MBM_SUB_TO_LIC_ACTIVE
            4 -> MBM_SUB_TO_LIC_DELETED
            else -> null
        }
    }
}
