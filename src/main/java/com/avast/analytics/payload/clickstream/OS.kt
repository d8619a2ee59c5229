/*
 * Maps the operating-system enum to its proto2 wire numbers 1 through 5 and supplies the adapter
 * that message decoders use for it.
 */
package com.avast.analytics.payload.clickstream

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class OS(
  override val value: Int
) : WireEnum {
  WIN(1),
  MAC(2),
  LINUX(3),
  ANDROID(4),
  IOS(5);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OS> = object : EnumAdapter<OS>(
      OS::class, 
      Syntax.PROTO_2, 
      null
    ) {
      override fun fromValue(`value`: Int): OS? = OS.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): OS? = when (value) {
      1 -> WIN
      2 -> MAC
      3 -> LINUX
      4 -> ANDROID
      5 -> IOS
      else -> null
    }
  }
}
