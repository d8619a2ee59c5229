/*
 * Gives the two billing administration types their wire numbers, 1 and 2, and maps a wire number
 * back to a constant through fromValue. ADAPTER uses fromValue when it decodes a field of this
 * type.
 */
package com.avast.analytics.payload.smb

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class BillingAdministrationType(override val value: Int) : WireEnum {
    Reseller(1),
    Company(2);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<BillingAdministrationType> =
            object : EnumAdapter<BillingAdministrationType>(BillingAdministrationType::class, Syntax.PROTO_2, null) {
            override fun fromValue(value: Int): BillingAdministrationType? = BillingAdministrationType.fromValue(value)
        }

        /**
         * Any other number, such as 0 or 3, returns null. The enum adapter then raises
         * EnumConstantNotFoundException, the case the message decoders catch.
         */
        @JvmStatic
        fun fromValue(
            value: Int,
        ): BillingAdministrationType? = when (value) {
            1 -> Reseller
            2 -> Company
            else -> null
        }
    }
}
