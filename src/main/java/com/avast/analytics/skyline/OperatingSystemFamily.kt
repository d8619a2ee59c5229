/*
 * Enum of the DeviceDetails.os_family field. No caller names a constant, so it lists none: every
 * number read is kept as an unknown field and written back unchanged.
 */
package com.avast.analytics.skyline

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class OperatingSystemFamily(
  override val `value`: Int
) : WireEnum {
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OperatingSystemFamily> = object : EnumAdapter<OperatingSystemFamily>(
      OperatingSystemFamily::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): OperatingSystemFamily? = OperatingSystemFamily.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): OperatingSystemFamily? = when (`value`) {
      else -> null
    }
  }
}
