/*
 * Gives the two billing models their wire numbers, 1 and 2. fromValue maps a number back to a
 * constant, and ADAPTER delegates to it when decoding.
 */
package com.avast.analytics.payload.smb

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class BillingModel(override val value: Int) : WireEnum {
    PAY_AS_YOU_GO(1),
    UP_FRONT(2);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<BillingModel> =
            object : EnumAdapter<BillingModel>(BillingModel::class, Syntax.PROTO_2, null) {
            override fun fromValue(value: Int): BillingModel? = BillingModel.fromValue(value)
        }

        /**
         * Numbers other than 1 and 2 give null, which the adapter reports as an unknown enum
         * constant.
         */
        @JvmStatic
        fun fromValue(
            value: Int,
        ): BillingModel? = when (value) {
            1 -> PAY_AS_YOU_GO
            2 -> UP_FRONT
            else -> null
        }
    }
}
