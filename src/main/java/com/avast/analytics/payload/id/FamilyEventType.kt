/*
 * Lists the two family event kinds, FAMILY_JOINED and FAMILY_LEFT, with wire numbers 0 and 1.
 * ADAPTER converts numbers to constants through `fromValue` and uses FAMILY_JOINED as the proto2
 * default.
 */
package com.avast.analytics.payload.id

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class FamilyEventType(
    override val `value`: Int,
) : WireEnum {
    FAMILY_JOINED(0),
    FAMILY_LEFT(1),

    ;

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<FamilyEventType> = object :
            EnumAdapter<FamilyEventType>(FamilyEventType::class, Syntax.PROTO_2, FAMILY_JOINED) {
            public override fun fromValue(`value`: Int): FamilyEventType? = FamilyEventType.fromValue(value)
        }

        @JvmStatic
        public fun fromValue(`value`: Int): FamilyEventType? = when (value) {
            0 -> FAMILY_JOINED
            1 -> FAMILY_LEFT
            else -> null
        }
    }
}
