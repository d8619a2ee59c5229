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

enum class OriginType(
    override val value: Int,
) : WireEnum {
    ORIGIN_INVALID_TYPE(0),
    APP_STORE_PURCHASE(1),
    GOOGLE_PLAY_PURCHASE(2),
    LICENSE_IDENTIFIER_PURCHASE(3),
    DESKTOP_PURCHASE_FLOW(4),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<OriginType> = object : EnumAdapter<OriginType>(
            OriginType::class,
            Syntax.PROTO_2,
            ORIGIN_INVALID_TYPE
        ) {
            // Delegates to fromValue, so a number with no constant makes the adapter's decode fail
            // instead of returning a value.
            override fun fromValue(value: Int): OriginType? = OriginType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): OriginType? = when (value) {
            0 -> ORIGIN_INVALID_TYPE
            1 -> APP_STORE_PURCHASE
            2 -> GOOGLE_PLAY_PURCHASE
            3 -> LICENSE_IDENTIFIER_PURCHASE
            4 -> DESKTOP_PURCHASE_FLOW
            else -> null
        }
    }
}
