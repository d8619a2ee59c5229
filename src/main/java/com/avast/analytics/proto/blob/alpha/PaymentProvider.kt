/*
 * Enum of the AndroidSupportedPaymentProvider.paymentProvider, Offer.payment_provider fields. No
 * caller names a constant, so it lists none: every number read is kept as an unknown field and
 * written back unchanged.
 */
package com.avast.analytics.proto.blob.alpha

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class PaymentProvider(
  override val `value`: Int
) : WireEnum {
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PaymentProvider> = object : EnumAdapter<PaymentProvider>(
      PaymentProvider::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): PaymentProvider? = PaymentProvider.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): PaymentProvider? = when (`value`) {
      else -> null
    }
  }
}
