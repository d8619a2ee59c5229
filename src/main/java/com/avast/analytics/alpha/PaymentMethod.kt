/*
 * Enum of the BillingSubscription.payment_method field. No caller names a constant, so it lists
 * none: every number read is kept as an unknown field and written back unchanged.
 */
package com.avast.analytics.alpha

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class PaymentMethod(
  override val `value`: Int
) : WireEnum {
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PaymentMethod> = object : EnumAdapter<PaymentMethod>(
      PaymentMethod::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): PaymentMethod? = PaymentMethod.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): PaymentMethod? = when (`value`) {
      else -> null
    }
  }
}
