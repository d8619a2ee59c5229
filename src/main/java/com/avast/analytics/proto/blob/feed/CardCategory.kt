/*
 * Category of a feed card.
 */
package com.avast.analytics.proto.blob.feed

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class CardCategory(
  override val `value`: Int
) : WireEnum {
  UNDEFINED(0),
  AVAST(1),
  ADVERTISEMENT(2);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CardCategory> = object : EnumAdapter<CardCategory>(
      CardCategory::class,
      Syntax.PROTO_2,
      UNDEFINED
    ) {
      override fun fromValue(`value`: Int): CardCategory? = CardCategory.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): CardCategory? = when (`value`) {
      0 -> UNDEFINED
      1 -> AVAST
      2 -> ADVERTISEMENT
      else -> null
    }
  }
}
