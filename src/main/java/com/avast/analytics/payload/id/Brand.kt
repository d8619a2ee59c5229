/*
 * Maps the brand numbers 1 to 3 to enum constants and back. Wire's enum adapter handles encoding
 * and decoding, and it delegates number lookup to fromValue.
 */
package com.avast.analytics.payload.id

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class Brand(
  override val value: Int
) : WireEnum {
  AVAST(1),

  AVG(2),

  HMA(3);

  companion object {
    /**
     * The identity argument is null because none of these constants has the number 0.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Brand> = object : EnumAdapter<Brand>(
      Brand::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(value: Int): Brand? = Brand.fromValue(value)
    }

    /**
     * Any number outside 1 to 3, including 0, returns null.
     */
    @JvmStatic
    fun fromValue(`value`: Int): Brand? = when (value) {
      1 -> AVAST
      2 -> AVG
      3 -> HMA
      else -> null
    }
  }
}
