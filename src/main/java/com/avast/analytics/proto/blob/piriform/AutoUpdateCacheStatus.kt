/*
 * Defines a proto2 enum with wire numbers 1 through 5. Decoding maps numbers through `fromValue`,
 * so a message field typed with this enum can detect an unrecognized number, which surfaces as
 * null.
 */
package com.avast.analytics.proto.blob.piriform

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class AutoUpdateCacheStatus(
  override val `value`: Int
) : WireEnum {
  UNKNOWN(1),
  HIT(2),
  PASS(3),
  MISS(4),
  ERROR(5),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AutoUpdateCacheStatus> = object :
        EnumAdapter<AutoUpdateCacheStatus>(
      AutoUpdateCacheStatus::class, 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun fromValue(`value`: Int): AutoUpdateCacheStatus? =
          AutoUpdateCacheStatus.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): AutoUpdateCacheStatus? = when (value) {
      1 -> UNKNOWN
      2 -> HIT
      3 -> PASS
      4 -> MISS
      5 -> ERROR
      else -> null
    }
  }
}
