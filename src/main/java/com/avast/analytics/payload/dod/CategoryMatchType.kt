/*
 * Lists the kinds of category match as a proto2 enum with the single constant DOMAIN at wire
 * number 0, plus an adapter that turns wire numbers into constants.
 */
package com.avast.analytics.payload.dod

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * Category match type.
 */
enum class CategoryMatchType(override val value: Int) : WireEnum {
    DOMAIN(0),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CategoryMatchType> = object : EnumAdapter<CategoryMatchType>(
            CategoryMatchType::class,
            Syntax.PROTO_2,
            DOMAIN
        ) {
            override fun fromValue(value: Int): CategoryMatchType? = CategoryMatchType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): CategoryMatchType? = when (value) {
            // Any number other than 0 maps to null, which makes the adapter's decode report it as
            // an unrecognised constant.
            0 -> DOMAIN
            else -> null
        }
    }
}
