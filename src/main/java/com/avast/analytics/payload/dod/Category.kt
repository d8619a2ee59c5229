/*
 * Enum of the CategoryMatch.category field. No caller names a constant, so it lists none: every
 * number read is kept as an unknown field and written back unchanged.
 */
package com.avast.analytics.payload.dod

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class Category(
  override val `value`: Int
) : WireEnum {
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Category> = object : EnumAdapter<Category>(
      Category::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): Category? = Category.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): Category? = when (`value`) {
      else -> null
    }
  }
}
