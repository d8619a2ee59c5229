/*
 * Enum of the VPNConnection.source field. No caller names a constant, so it lists none: every
 * number read is kept as an unknown field and written back unchanged.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class VPNSourceType(
  override val `value`: Int
) : WireEnum {
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<VPNSourceType> = object : EnumAdapter<VPNSourceType>(
      VPNSourceType::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): VPNSourceType? = VPNSourceType.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): VPNSourceType? = when (`value`) {
      else -> null
    }
  }
}
