/*
 * Enum of the OrderInfo.order_status field. No caller names a constant, so it lists none: every
 * number read is kept as an unknown field and written back unchanged.
 */
package com.avast.analytics.alpha

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class OrderStatus(
  override val `value`: Int
) : WireEnum {
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OrderStatus> = object : EnumAdapter<OrderStatus>(
      OrderStatus::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): OrderStatus? = OrderStatus.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): OrderStatus? = when (`value`) {
      else -> null
    }
  }
}
