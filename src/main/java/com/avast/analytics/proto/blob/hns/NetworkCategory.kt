/*
 * Lists the proto2 network category values, each carrying its wire number, along with an adapter
 * that maps wire integers back to constants.
 */
package com.avast.analytics.proto.blob.hns

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

public enum class NetworkCategory(
    override val `value`: Int
) : WireEnum {
    // tag: 0
    NOT_DEFINED(0),
    // tag: 1
    PUBLIC(1),
    // tag: 2
    PRIVATE(2),
    // tag: 3
    DOMAIN_AUTHENTICATED(3),
    ;

    public companion object {
        /**
         * NOT_DEFINED, number 0, is handed to EnumAdapter as the enum's zero constant.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<NetworkCategory> = object : EnumAdapter<NetworkCategory>(
            NetworkCategory::class,
            Syntax.PROTO_2,
            NOT_DEFINED,
        ) {
            public override fun fromValue(`value`: Int) = NetworkCategory.fromValue(value)
        }

        @JvmStatic
        public fun fromValue(`value`: Int): NetworkCategory? = when (value) {
            0 -> NOT_DEFINED
            1 -> PUBLIC
            2 -> PRIVATE
            3 -> DOMAIN_AUTHENTICATED
            else -> null
        }
    }
}
