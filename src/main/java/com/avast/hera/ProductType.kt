/*
 * Enum of the Product.type field. No caller names a constant, so it lists none: every number read
 * is kept as an unknown field and written back unchanged.
 */
package com.avast.hera

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class ProductType(
  override val `value`: Int
) : WireEnum {
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ProductType> = object : EnumAdapter<ProductType>(
      ProductType::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): ProductType? = ProductType.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): ProductType? = when (`value`) {
      else -> null
    }
  }
}
