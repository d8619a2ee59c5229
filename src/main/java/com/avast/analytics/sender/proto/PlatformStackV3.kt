/*
 * Platform stack of a LicenseV3, with the same codes as the sender's licence model.
 */
package com.avast.analytics.sender.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class PlatformStackV3(
  override val `value`: Int
) : WireEnum {
  STACK_AVAST(0),
  STACK_GEN(1);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PlatformStackV3> = object : EnumAdapter<PlatformStackV3>(
      PlatformStackV3::class,
      Syntax.PROTO_2,
      STACK_AVAST
    ) {
      override fun fromValue(`value`: Int): PlatformStackV3? = PlatformStackV3.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): PlatformStackV3? = when (`value`) {
      0 -> STACK_AVAST
      1 -> STACK_GEN
      else -> null
    }
  }
}
