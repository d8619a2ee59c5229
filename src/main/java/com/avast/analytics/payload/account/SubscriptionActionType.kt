/*
 * Lists the kinds of subscription action and their protobuf numbers 0 through 5. fromValue maps a
 * number back to a constant, and ADAPTER delegates to fromValue when decoding.
 */
package com.avast.analytics.payload.account

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class SubscriptionActionType(
  override val `value`: Int,
) : WireEnum {
  UNKWNOWN(0),
  CANCEL_AR(1),
  REFUND(2),
  RESUBSCRIBE(3),
  PARTIAL_REFUND(4),
  POSTPONE_DATE(5),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SubscriptionActionType> = object :
        EnumAdapter<SubscriptionActionType>(
        SubscriptionActionType::class, Syntax.PROTO_2, UNKWNOWN) {
      public override fun fromValue(`value`: Int): SubscriptionActionType? =
          SubscriptionActionType.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): SubscriptionActionType? = when (value) {
      0 -> UNKWNOWN
      1 -> CANCEL_AR
      2 -> REFUND
      3 -> RESUBSCRIBE
      4 -> PARTIAL_REFUND
      5 -> POSTPONE_DATE
      else -> null
    }
  }
}
