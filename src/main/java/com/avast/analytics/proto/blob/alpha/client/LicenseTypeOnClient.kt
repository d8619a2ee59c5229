/*
 * Maps the integer codes 0 to 7 onto enum constants and back for protobuf use. Each constant
 * carries its wire code in `value`. `ADAPTER` encodes a constant as that number and decodes
 * through `fromValue`, so both directions rely on one table.
 */
package com.avast.analytics.proto.blob.alpha.client

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class LicenseTypeOnClient(
    override val `value`: Int
) : WireEnum {
    UNKNOWN_LICENSE_TYPE_ON_CLIENT(0),
    WALLET_KEY_LICENSE_TYPE(1),
    S_TYPE(2),
    C_TYPE(3),
    FILE_LEGACY(4),
    FILE_ALPHA(5),
    AVG(6),
    EMS_TYPE(7);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LicenseTypeOnClient> = object :
            EnumAdapter<LicenseTypeOnClient>(
                LicenseTypeOnClient::class,
                Syntax.PROTO_2,
                UNKNOWN_LICENSE_TYPE_ON_CLIENT
            ) {
            // Decoding defers to the companion's `fromValue`, so a code it does not list comes
            // back null rather than as `UNKNOWN_LICENSE_TYPE_ON_CLIENT`.
            override fun fromValue(`value`: Int): LicenseTypeOnClient? = LicenseTypeOnClient.fromValue(value)
        }


        @JvmStatic
        fun fromValue(`value`: Int): LicenseTypeOnClient? = when (value) {
            0 -> UNKNOWN_LICENSE_TYPE_ON_CLIENT
            1 -> WALLET_KEY_LICENSE_TYPE
            2 -> S_TYPE
            3 -> C_TYPE
            4 -> FILE_LEGACY
            5 -> FILE_ALPHA
            6 -> AVG
            7 -> EMS_TYPE
            else -> null
        }
    }
}
