/*
 * Defines the proto2 recommendation enum, with REMOVE as 0 and INSTALL as 1, and a Wire adapter
 * that encodes each constant as its number, with REMOVE as the default.
 */
package com.avast.analytics.payload.scu_v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class SoftwareRecommendation(
    override val `value`: Int,
) : WireEnum {
    REMOVE(0),

    INSTALL(1);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SoftwareRecommendation> = object : EnumAdapter<SoftwareRecommendation>(
            SoftwareRecommendation::class,
            Syntax.PROTO_2,
            REMOVE
        ) {
            override fun fromValue(`value`: Int) = SoftwareRecommendation.fromValue(value)
        }

        @JvmStatic
        fun fromValue(`value`: Int): SoftwareRecommendation? = when (value) {
            0 -> REMOVE
            1 -> INSTALL
            else -> null
        }
    }
}
