/*
 * Lists the kinds of sale reference an InternalSaleId can carry, each with the fixed number used
 * on the wire.
 */
package com.avast.hera

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class InternalSaleType(
    override val value: Int
) : WireEnum {
    SALE_INTERNAL_REFERENCE(0),
    SALES_ITEM_INTERNAL_REFERENCE(1),
    BILLING_SUBSCRIPTION_INTERNAL_REFERENCE(2);

    companion object {
        /**
         * Reads a varint and maps it with fromValue; a number with no constant makes the adapter
         * throw EnumConstantNotFoundException.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<InternalSaleType> = object : EnumAdapter<InternalSaleType>(
            InternalSaleType::class,
            Syntax.PROTO_2,
            SALE_INTERNAL_REFERENCE
        ) {
            override fun fromValue(value: Int): InternalSaleType? = InternalSaleType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): InternalSaleType? = when (value) {
            0 -> SALE_INTERNAL_REFERENCE
            1 -> SALES_ITEM_INTERNAL_REFERENCE
            2 -> BILLING_SUBSCRIPTION_INTERNAL_REFERENCE
            else -> null
        }
    }
}
