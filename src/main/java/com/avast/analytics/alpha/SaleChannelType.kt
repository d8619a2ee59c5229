/*
 * Maps wire numbers 1 and 2 to the B2C and B2B constants and back, so Wire's ProtoAdapter can read
 * and write this proto2 enum.
 */
package com.avast.analytics.alpha

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * A sale channel type (B2C or B2B).
 */
enum class SaleChannelType(
  override val value: Int
) : WireEnum {
  B2C(1),

  B2B(2)
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SaleChannelType> = object : EnumAdapter<SaleChannelType>(
      SaleChannelType::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(value: Int): SaleChannelType? {
        return SaleChannelType.fromValue(value)
      }
    }

    /**
     * The adapter's fromValue calls this, so one table serves both; any other number, such as 0 or
     * 3, gives null.
     */
    @JvmStatic
    fun fromValue(value: Int): SaleChannelType? = when (value) {
      1 -> B2C
      2 -> B2B
      else -> null
    }
  }
}
