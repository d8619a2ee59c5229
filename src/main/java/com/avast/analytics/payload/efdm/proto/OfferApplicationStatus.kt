/*
 * Gives offer application outcomes the integer codes 1 to 5 for protobuf use, and ADAPTER relies
 * on fromValue to decode a code.
 */
package com.avast.analytics.payload.efdm.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

public enum class OfferApplicationStatus(
  public override val `value`: Int,
) : WireEnum {
  ACCEPTED(1),
  REJECTED(2),
  FUNDED(3),
  CANCELED(4),
  UNKNOWN(5),
  ;

  public companion object {
    /**
     * No constant has code 0, so the adapter gets a null identity. fromValue returns null for 0,
     * for negatives and for any code above 5.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<OfferApplicationStatus> = object :
        EnumAdapter<OfferApplicationStatus>(OfferApplicationStatus::class, Syntax.PROTO_2, null) {
      public override fun fromValue(`value`: Int): OfferApplicationStatus? =
          OfferApplicationStatus.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): OfferApplicationStatus? = when (value) {
      1 -> ACCEPTED
      2 -> REJECTED
      3 -> FUNDED
      4 -> CANCELED
      5 -> UNKNOWN
      else -> null
    }
  }
}
