/*
 * Lists connectivity levels as a proto2 enum, each constant carrying its wire number. ADAPTER
 * delegates to fromValue and passes DISCONNECTED to EnumAdapter as its identity value. Numbers
 * outside 0 to 4 make decoding throw EnumConstantNotFoundException.
 */
package com.avast.analytics.proto.blob.hns

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class NetworkConnectivity(
  override val `value`: Int
) : WireEnum {
  DISCONNECTED(0),
  NONE(1),
  LOCAL_NETWORK(2),
  CAPTIVE_PORTAL(3),
  INTERNET(4),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<NetworkConnectivity> = object : EnumAdapter<NetworkConnectivity>(
      NetworkConnectivity::class, 
      Syntax.PROTO_2, 
      DISCONNECTED
    ) {
      override fun fromValue(`value`: Int): NetworkConnectivity? = NetworkConnectivity.fromValue(value)
    }

    /**
     * Returns null instead of throwing for an unmapped number, for example 5.
     */
    @JvmStatic
    fun fromValue(`value`: Int): NetworkConnectivity? = when (value) {
      0 -> DISCONNECTED
      1 -> NONE
      2 -> LOCAL_NETWORK
      3 -> CAPTIVE_PORTAL
      4 -> INTERNET
      else -> null
    }
  }
}
