/*
 * Enum of the VPNMobileParams.radio_technology field. No caller names a constant, so it lists none:
 * every number read is kept as an unknown field and written back unchanged.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class VPNRadioTechnologyType(
  override val `value`: Int
) : WireEnum {
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<VPNRadioTechnologyType> = object : EnumAdapter<VPNRadioTechnologyType>(
      VPNRadioTechnologyType::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): VPNRadioTechnologyType? = VPNRadioTechnologyType.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): VPNRadioTechnologyType? = when (`value`) {
      else -> null
    }
  }
}
