/*
 * Enum of the NetworkDiscoveryDeviceDeploymentFinished.status field. No caller names a constant, so
 * it lists none: every number read is kept as an unknown field and written back unchanged.
 */
package com.avast.analytics.payload.smb

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class NetworkDiscoveryDeviceDeploymentStatus(
  override val `value`: Int
) : WireEnum {
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<NetworkDiscoveryDeviceDeploymentStatus> = object : EnumAdapter<NetworkDiscoveryDeviceDeploymentStatus>(
      NetworkDiscoveryDeviceDeploymentStatus::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): NetworkDiscoveryDeviceDeploymentStatus? = NetworkDiscoveryDeviceDeploymentStatus.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): NetworkDiscoveryDeviceDeploymentStatus? = when (`value`) {
      else -> null
    }
  }
}
