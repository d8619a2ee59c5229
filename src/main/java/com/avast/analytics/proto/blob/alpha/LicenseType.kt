/*
 * Maps the wire numbers 0 to 3 of a proto2 enum to license-type constants. They are read and
 * written through ADAPTER, which sends lookups to fromValue and uses UNKNOWN_LICENSE_TYPE as its
 * zero constant.
 */
package com.avast.analytics.proto.blob.alpha

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * Type of license.
 */
public enum class LicenseType(
  public override val `value`: Int,
) : WireEnum {
  UNKNOWN_LICENSE_TYPE(0),
  SUBSCRIPTION(1),
  ONE_TIME(2),
  CONSUMABLE(3),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LicenseType> = object : EnumAdapter<LicenseType>(LicenseType::class,
        Syntax.PROTO_2, UNKNOWN_LICENSE_TYPE) {
      public override fun fromValue(`value`: Int): LicenseType? = LicenseType.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): LicenseType? = when (value) {
      0 -> UNKNOWN_LICENSE_TYPE
      1 -> SUBSCRIPTION
      2 -> ONE_TIME
      3 -> CONSUMABLE
      else -> null
    }
  }
}
