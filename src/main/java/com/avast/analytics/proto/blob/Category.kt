/*
 * Maps the enum's wire numbers 0 to 3 onto constants. fromValue returns null for any other number,
 * which EnumAdapter reports as EnumConstantNotFoundException, the case that Application's decode
 * catches.
 */
package com.avast.analytics.proto.blob

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class Category(override val `value`: Int) : WireEnum {
  NONE(0),
  GENERAL(1),
  GAME(2),
  PRESENTATION(3),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Category> = object : EnumAdapter<Category>(
        Category::class, Syntax.PROTO_2, Category.NONE) {
      override fun fromValue(`value`: Int) = Category.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): Category? = when (value) {
      0 -> NONE
      1 -> GENERAL
      2 -> GAME
      3 -> PRESENTATION
      else -> null
    }
  }
}
