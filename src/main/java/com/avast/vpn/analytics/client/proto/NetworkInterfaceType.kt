/*
 * Defines the network interface kinds 1 to 11 as a proto2 enum whose ADAPTER decodes through
 * fromValue; there is no constant for 0, so the adapter gets a null identity value.
 */
package com.avast.vpn.analytics.client.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class NetworkInterfaceType(
  override val value: Int
) : WireEnum {
  CELLULAR(1),

  WIFI(2),

  TUNNEL(3),

  WIMAX(4),

  ETHERNET(5),

  BLUETOOTH(6),

  DUMMY(7),

  MOBILE_DUN(8),

  MOBILE_HIPRI(9),

  MOBILE_MMS(10),

  MOBILE_SUPL(11);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<NetworkInterfaceType> = object : EnumAdapter<NetworkInterfaceType>(
      NetworkInterfaceType::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): NetworkInterfaceType? =
          NetworkInterfaceType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): NetworkInterfaceType? = when (value) {
      1 -> CELLULAR
      2 -> WIFI
      3 -> TUNNEL
      4 -> WIMAX
      5 -> ETHERNET
      6 -> BLUETOOTH
      7 -> DUMMY
      8 -> MOBILE_DUN
      9 -> MOBILE_HIPRI
      10 -> MOBILE_MMS
      11 -> MOBILE_SUPL
      else -> null
    }
  }
}
