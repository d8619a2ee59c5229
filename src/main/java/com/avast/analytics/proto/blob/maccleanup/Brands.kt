/*
 * Maps the numeric codes 1 to 3 onto enum constants and provides an EnumAdapter, so proto fields
 * of this type are read and written as their integer value.
 */
package com.avast.analytics.proto.blob.maccleanup

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class Brands(
  override val value: Int
) : WireEnum {
  AVAST(1),

  AVG(2),

  PIRIFORM(3);

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Brands> = object : EnumAdapter<Brands>(
      Brands::class, 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun fromValue(`value`: Int): Brands? = Brands.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): Brands? = when (value) {
      1 -> AVAST
      2 -> AVG
      3 -> PIRIFORM
      else -> null
    }
  }
}
