/*
 * Maps the int32 values of a proto2 enum to constants. The enum has one constant, 0.
 */
package com.avast.analytics.honeypots

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class ConnectionTag(
  override val value: Int
) : WireEnum {
  MIRAI_SCAN(0);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ConnectionTag> = object : EnumAdapter<ConnectionTag>(
      ConnectionTag::class,
      Syntax.PROTO_2,
      MIRAI_SCAN
    ) {
      override fun fromValue(`value`: Int): ConnectionTag? = ConnectionTag.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): ConnectionTag? = when (value) {
      // Any other number gives null, so the caller or the adapter must handle values it does not
      // recognise.
      0 -> MIRAI_SCAN
      else -> null
    }
  }
}
