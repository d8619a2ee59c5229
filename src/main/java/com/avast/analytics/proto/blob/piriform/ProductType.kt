/*
 * Defines a six-value proto2 enum whose ADAPTER writes each constant's value and reads integers
 * back through fromValue, so a new constant needs a matching when branch here.
 */
package com.avast.analytics.proto.blob.piriform

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class ProductType(
    override val value: Int
) : WireEnum {
    CCLEANER(1),
    RECUVA(2),
    DEFRAGGLER(3),
    SPECCY(4),
    CCLEANER_MAC(5),
    CCLEANER_CLOUD(6);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ProductType> = object : EnumAdapter<ProductType>(
            ProductType::class,
            Syntax.PROTO_2,
            null
        ) {
            override fun fromValue(value: Int) = ProductType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): ProductType? = when (value) {
            1 -> CCLEANER
            2 -> RECUVA
            3 -> DEFRAGGLER
            4 -> SPECCY
            5 -> CCLEANER_MAC
            6 -> CCLEANER_CLOUD
            else -> null
        }
    }
}
