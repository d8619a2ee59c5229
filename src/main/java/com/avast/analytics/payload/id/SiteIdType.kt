/*
 * Maps the four site constants to wire numbers 0 to 3 for ShopperIdEvent tag 4. fromValue returns
 * null for any other number, which ADAPTER turns into EnumConstantNotFoundException so
 * ShopperIdEvent.decode can keep the number as unknown data.
 */
package com.avast.analytics.payload.id

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class SiteIdType(override val value: Int) : WireEnum {
  AVG_STORE(0),

  AVG_BRASIL_STORE(1),

  AVAST_STORE(2),

  AVAST_BRASIL_STORE(3);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SiteIdType> = object : EnumAdapter<SiteIdType>(SiteIdType::class,
        Syntax.PROTO_2, AVG_STORE) {
      override fun fromValue(value: Int): SiteIdType? = SiteIdType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): SiteIdType? = when (value) {
      0 -> AVG_STORE
      1 -> AVG_BRASIL_STORE
      2 -> AVAST_STORE
      3 -> AVAST_BRASIL_STORE
      else -> null
    }
  }
}
