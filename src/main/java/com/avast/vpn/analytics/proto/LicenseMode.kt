/*
 * Maps the numbers 0 to 4 to license modes. ADAPTER uses Unknown as its proto2 default and
 * delegates lookup to fromValue.
 */
package com.avast.vpn.analytics.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmStatic

/**
 * License mode
 */
public enum class LicenseMode(
  override val `value`: Int
) : WireEnum {
  Unknown(0),
  /**
   * free
   */
  Free(1),
  /**
   * trial
   */
  Trial(2),
  /**
   * paid
   */
  Paid(3),
  /**
   * oem
   */
  Oem(4),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LicenseMode> = object : EnumAdapter<LicenseMode>(
      LicenseMode::class, 
      PROTO_2,
      Unknown
    ) {
      override fun fromValue(`value`: Int): LicenseMode? = LicenseMode.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): LicenseMode? = when (value) {
      0 -> Unknown
      1 -> Free
      2 -> Trial
      3 -> Paid
      4 -> Oem
      else -> null
    }
  }
}
