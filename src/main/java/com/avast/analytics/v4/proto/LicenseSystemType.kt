/*
 * Maps the two license-system kinds to their wire integers, 0 and 1, and exposes ADAPTER so
 * protobuf messages can encode and decode them.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class LicenseSystemType(
  override val value: Int
) : WireEnum {
  LEGACY(0),
  ALPHA(1);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LicenseSystemType> = object : EnumAdapter<LicenseSystemType>(
      LicenseSystemType::class, 
      Syntax.PROTO_2, 
      LEGACY
    ) {
      override protected fun fromValue(`value`: Int): LicenseSystemType? =
          LicenseSystemType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): LicenseSystemType? = when (value) {
      0 -> LEGACY
      1 -> ALPHA
      else -> null
    }
  }
}
