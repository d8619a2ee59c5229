/*
 * Defines the scan outcomes as enum constants with fixed proto2 integer values 0 to 5. The
 * companion ADAPTER converts between the constants and integers, sends decoding to fromValue and
 * uses SUCCESS as its identity value.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

public enum class OpswatScanStatus(
  public override val `value`: Int,
) : WireEnum {
  SUCCESS(0),
  CANCELLED(1),
  ERROR_TIMEDOUT(2),
  ERROR_NO_INTERNET(3),
  ERROR_GENERIC(4),
  EXECUTION_ABORTED(5),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<OpswatScanStatus> = object :
        EnumAdapter<OpswatScanStatus>(
      OpswatScanStatus::class,
      Syntax.PROTO_2,
      SUCCESS
    ) {
      public override fun fromValue(`value`: Int): OpswatScanStatus? = OpswatScanStatus.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): OpswatScanStatus? = when (value) {
      0 -> SUCCESS
      1 -> CANCELLED
      2 -> ERROR_TIMEDOUT
      3 -> ERROR_NO_INTERNET
      4 -> ERROR_GENERIC
      5 -> EXECUTION_ABORTED
      else -> null
    }
  }
}
