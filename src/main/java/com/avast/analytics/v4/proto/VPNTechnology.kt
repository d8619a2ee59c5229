/*
 * Enum of the SpeedTest.vpn_technology, VPNConnection.vpn_technology fields. No caller names a
 * constant, so it lists none: every number read is kept as an unknown field and written back
 * unchanged.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class VPNTechnology(
  override val `value`: Int
) : WireEnum {
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<VPNTechnology> = object : EnumAdapter<VPNTechnology>(
      VPNTechnology::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): VPNTechnology? = VPNTechnology.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): VPNTechnology? = when (`value`) {
      else -> null
    }
  }
}
