/*
 * Maps the four main status levels to their proto2 wire integers 0 to 3 and back through the
 * companion ADAPTER, which treats NULL as the identity value.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class WinAVGSMainStatus(
  override val `value`: Int
) : WireEnum {
  NULL(0),

  GREEN(1),

  YELLOW(2),

  RED(3);

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<WinAVGSMainStatus> = object :
        EnumAdapter<WinAVGSMainStatus>(WinAVGSMainStatus::class, Syntax.PROTO_2, NULL) {
      public override fun fromValue(`value`: Int): WinAVGSMainStatus? = WinAVGSMainStatus.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): WinAVGSMainStatus? = when(value) {
      0 -> NULL
      1 -> GREEN
      2 -> YELLOW
      3 -> RED
      else -> null
    }
  }
}
