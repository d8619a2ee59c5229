/*
 * Pairs each subscription status with its proto2 wire number, OK as 1 and PAYMENT_FAILURE as 2,
 * and provides the EnumAdapter Wire uses to encode and decode it.
 */
package com.avast.analytics.alpha

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * Status of the subscription.
 */
enum class SubscriptionStatus(
  override val value: Int
) : WireEnum {
  OK(1),

  PAYMENT_FAILURE(2)
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SubscriptionStatus> = object : EnumAdapter<SubscriptionStatus>(
      SubscriptionStatus::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(value: Int): SubscriptionStatus? {
        return SubscriptionStatus.fromValue(value)
      }
    }

    /**
     * The adapter's fromValue also uses this mapping; numbers other than 1 and 2, including 0 and
     * negatives, return null instead of throwing.
     */
    @JvmStatic
    fun fromValue(value: Int): SubscriptionStatus? = when (value) {
      1 -> OK
      2 -> PAYMENT_FAILURE
      else -> null
    }
  }
}
