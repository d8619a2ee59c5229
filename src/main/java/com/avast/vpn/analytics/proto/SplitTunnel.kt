/*
 * Maps wire integers to split-tunnel routing choices for protobuf enum fields, with ADAPTER
 * delegating every conversion to fromValue.
 */
package com.avast.vpn.analytics.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * How the application is routed by the split tunnel functionality
 */
enum class SplitTunnel(
  override val value: Int
) : WireEnum {
  THROUGH_VPN(1),
  OUTSIDE_VPN(2);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SplitTunnel> = object : EnumAdapter<SplitTunnel>(
      SplitTunnel::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(value: Int): SplitTunnel? = SplitTunnel.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): SplitTunnel? = when (value) {
      1 -> THROUGH_VPN
      2 -> OUTSIDE_VPN
      else -> null
    }
  }
}
