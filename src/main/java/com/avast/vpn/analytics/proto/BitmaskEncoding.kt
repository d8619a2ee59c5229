/*
 * Lists three proto2 encoding choices, each tied to its wire number, with an adapter that converts
 * numbers to constants through the same lookup as fromValue.
 */
package com.avast.vpn.analytics.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class BitmaskEncoding(
  override val value: Int
) : WireEnum {
  SAFE_ALPHA(1),

  DEC(2),

  HEX(3);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BitmaskEncoding> = object : EnumAdapter<BitmaskEncoding>(
      BitmaskEncoding::class,
      Syntax.PROTO_2
    ) {
      override fun fromValue(value: Int): BitmaskEncoding? = BitmaskEncoding.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): BitmaskEncoding? = when (value) {
      1 -> SAFE_ALPHA
      2 -> DEC
      3 -> HEX
      else -> null
    }
  }
}
