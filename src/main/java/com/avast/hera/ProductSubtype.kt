/*
 * Enum of the Product.subtype field. No caller names a constant, so it lists none: every number
 * read is kept as an unknown field and written back unchanged.
 */
package com.avast.hera

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class ProductSubtype(
  override val `value`: Int
) : WireEnum {
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ProductSubtype> = object : EnumAdapter<ProductSubtype>(
      ProductSubtype::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): ProductSubtype? = ProductSubtype.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): ProductSubtype? = when (`value`) {
      else -> null
    }
  }
}
