/*
 * Maps the provider numbers in Identity's tag 1 field to named constants and back, and supplies
 * the EnumAdapter that Identity uses for the wire form.
 */
package com.avast.analytics.proto.blob.alpha

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class IdentityProvider(override val value: Int) : WireEnum {
    UNKNOWN_IDENTITY_PROVIDER(0),
    GOOGLE_GMAIL(1),
    FACEBOOK(2),
    AVAST_WALLET_KEY(3),
    AVAST_ACCOUNT(4),
    MIDEX(5),
    APPLE_TRANSACTION_ID(6)
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<IdentityProvider> = object : EnumAdapter<IdentityProvider>(
            IdentityProvider::class,
            Syntax.PROTO_2,
            UNKNOWN_IDENTITY_PROVIDER) {
            override fun fromValue(value: Int): IdentityProvider? = IdentityProvider.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): IdentityProvider? = when (value) {
            0 -> UNKNOWN_IDENTITY_PROVIDER
            1 -> GOOGLE_GMAIL
            2 -> FACEBOOK
            3 -> AVAST_WALLET_KEY
            4 -> AVAST_ACCOUNT
            5 -> MIDEX
            6 -> APPLE_TRANSACTION_ID
            else -> null
        }
    }
}
