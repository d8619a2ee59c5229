/*
 * Maps the two architecture constants to their protobuf numbers, 0 and 9. fromValue returns null
 * for any other number, and ADAPTER decodes through it.
 */
package com.avast.analytics.proto.blob.doodlefeed

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class Architecture(
  override val value: Int
) : WireEnum {
  x86(0),

  x64(9);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Architecture> = object : EnumAdapter<Architecture>(
        Architecture::class, 
        Syntax.PROTO_2, 
        x86
    ) {
      override fun fromValue(value: Int): Architecture? = Architecture.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): Architecture? = when (value) {
      0 -> x86
      9 -> x64
      else -> null
    }
  }
}
