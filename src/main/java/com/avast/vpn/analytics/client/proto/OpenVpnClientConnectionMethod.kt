/*
 * Lists the OpenVPN client connection methods with the fixed numbers they carry on the wire, and
 * maps those numbers back to constants for ADAPTER.
 */
package com.avast.vpn.analytics.client.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class OpenVpnClientConnectionMethod(
  override val value: Int
) : WireEnum {
  Adaptive(1),

  IPAPI(2),

  Dynamic(3),

  Netsh(4),

  Manual(5),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OpenVpnClientConnectionMethod> = object :
        EnumAdapter<OpenVpnClientConnectionMethod>(
        OpenVpnClientConnectionMethod::class, 
        Syntax.PROTO_2, 
        null
    ) {
      override fun fromValue(value: Int): OpenVpnClientConnectionMethod? =
          OpenVpnClientConnectionMethod.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): OpenVpnClientConnectionMethod? = when (value) {
      1 -> Adaptive
      2 -> IPAPI
      3 -> Dynamic
      4 -> Netsh
      5 -> Manual
      else -> null
    }
  }
}
