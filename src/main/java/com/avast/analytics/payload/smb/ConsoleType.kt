/*
 * Lists console types as a proto2 enum with wire numbers 1 and 2. fromValue maps a number back to
 * its constant, and the ADAPTER uses fromValue to decode.
 */
package com.avast.analytics.payload.smb

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class ConsoleType(
  override val `value`: Int,
) : WireEnum {
  CLOUD(1),
  ON_PREMISE(2),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ConsoleType> = object : EnumAdapter<ConsoleType>(
      ConsoleType::class, 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun fromValue(`value`: Int): ConsoleType? = ConsoleType.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): ConsoleType? = when (value) {
      1 -> CLOUD
      2 -> ON_PREMISE
      else -> null
    }
  }
}
