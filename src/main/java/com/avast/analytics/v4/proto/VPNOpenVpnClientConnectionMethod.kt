/*
 * Enum of the VPNOpenVpnClient.connection_method field. No caller names a constant, so it lists
 * none: every number read is kept as an unknown field and written back unchanged.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class VPNOpenVpnClientConnectionMethod(
  override val `value`: Int
) : WireEnum {
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<VPNOpenVpnClientConnectionMethod> = object : EnumAdapter<VPNOpenVpnClientConnectionMethod>(
      VPNOpenVpnClientConnectionMethod::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): VPNOpenVpnClientConnectionMethod? = VPNOpenVpnClientConnectionMethod.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): VPNOpenVpnClientConnectionMethod? = when (`value`) {
      else -> null
    }
  }
}
