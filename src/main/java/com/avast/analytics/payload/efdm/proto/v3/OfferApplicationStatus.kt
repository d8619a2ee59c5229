/*
 * Maps the integer codes 1 to 6 of an offer application status to enum constants and back for Wire
 * protobuf encoding; any other code has no constant.
 */
package com.avast.analytics.payload.efdm.proto.v3

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class OfferApplicationStatus(override val value: Int) : WireEnum {
    CLICKED(1),
    ACCEPTED(2),
    REJECTED(3),
    FUNDED(4),
    CANCELED(5),
    UNKNOWN(6),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<OfferApplicationStatus> = object : EnumAdapter<OfferApplicationStatus>(
            OfferApplicationStatus::class,
            Syntax.PROTO_2,
            null
        ) {
            // Delegates to the companion lookup so both share one table; a null return for an
            // unlisted code makes Wire's enum decoding reject that value.
            override fun fromValue(`value`: Int): OfferApplicationStatus? = OfferApplicationStatus.fromValue(value)
        }

        @JvmStatic
        fun fromValue(`value`: Int): OfferApplicationStatus? = when (value) {
            1 -> CLICKED
            2 -> ACCEPTED
            3 -> REJECTED
            4 -> FUNDED
            5 -> CANCELED
            6 -> UNKNOWN
            else -> null
        }
    }
}
