/*
 * Maps the four integer codes 0 to 3 to named update states, and supplies the adapter that
 * messages use to read and write this enum.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class OpswatUpdateState(
    override val value: Int
) : WireEnum {
    UP_TO_DATE(0),
    AUTO_UPDATE_AVAILABLE(1),
    MANUAL_UPDATE_LINK_AVAILABLE(2),
    UPDATE_METHOD_UNAVAILABLE(3);

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<OpswatUpdateState> = object : EnumAdapter<OpswatUpdateState>(
            OpswatUpdateState::class, 
            Syntax.PROTO_2, 
            UP_TO_DATE
        ) {
            // Delegates to the companion's fromValue, so the code-to-constant table lives in one
            // place.
            public override fun fromValue(value: Int): OpswatUpdateState? = OpswatUpdateState.fromValue(value)
        }

        /**
         * Returns null for any code outside 0 to 3, such as 4 or -1. The adapter treats that null
         * as an unrecognized value.
         */
        @JvmStatic
        public fun fromValue(`value`: Int): OpswatUpdateState? = when (value) {
            0 -> UP_TO_DATE
            1 -> AUTO_UPDATE_AVAILABLE
            2 -> MANUAL_UPDATE_LINK_AVAILABLE
            3 -> UPDATE_METHOD_UNAVAILABLE
            else -> null
        }
    }
}
