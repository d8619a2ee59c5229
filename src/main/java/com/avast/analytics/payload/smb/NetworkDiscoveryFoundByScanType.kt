/*
 * Enum of the NetworkDiscoveryDeviceDeploymentFinished.scan_type field. No caller names a constant,
 * so it lists none: every number read is kept as an unknown field and written back unchanged.
 */
package com.avast.analytics.payload.smb

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class NetworkDiscoveryFoundByScanType(
  override val `value`: Int
) : WireEnum {
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<NetworkDiscoveryFoundByScanType> = object : EnumAdapter<NetworkDiscoveryFoundByScanType>(
      NetworkDiscoveryFoundByScanType::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): NetworkDiscoveryFoundByScanType? = NetworkDiscoveryFoundByScanType.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): NetworkDiscoveryFoundByScanType? = when (`value`) {
      else -> null
    }
  }
}
