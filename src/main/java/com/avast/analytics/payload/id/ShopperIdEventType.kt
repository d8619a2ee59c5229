/*
 * Defines the one-constant enum used by ShopperIdEvent tag 1. fromValue returns null for any
 * number but 0, and ADAPTER.decode then throws EnumConstantNotFoundException, which ShopperIdEvent
 * catches.
 */
package com.avast.analytics.payload.id

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class ShopperIdEventType(override val value: Int) : WireEnum {
  CONNECTION_CREATED(0);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ShopperIdEventType> = object : EnumAdapter<ShopperIdEventType>(
      ShopperIdEventType::class, Syntax.PROTO_2, CONNECTION_CREATED) {
      override fun fromValue(value: Int): ShopperIdEventType? = ShopperIdEventType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): ShopperIdEventType? = when (value) {
      0 -> CONNECTION_CREATED
      else -> null
    }
  }
}
