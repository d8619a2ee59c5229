/*
 * Maps the wire numbers 0, 1 and 2 of a proto2 enum to constants and back, with
 * UNKNOWN_SUBSCRIPTION as the zero value given to the adapter.
 */
package com.avast.analytics.proto.blob.alpha

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

public enum class IqsSubscriptionFound(
  public override val `value`: Int,
) : WireEnum {
  UNKNOWN_SUBSCRIPTION(0),
  NO_SUBSCRIPTION(1),
  SOME_SUBSCRIPTION(2),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<IqsSubscriptionFound> = object :
        EnumAdapter<IqsSubscriptionFound>(IqsSubscriptionFound::class, Syntax.PROTO_2, UNKNOWN_SUBSCRIPTION)
        {
      public override fun fromValue(`value`: Int): IqsSubscriptionFound? =
          IqsSubscriptionFound.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): IqsSubscriptionFound? = when (value) {
      0 -> UNKNOWN_SUBSCRIPTION
      1 -> NO_SUBSCRIPTION
      2 -> SOME_SUBSCRIPTION
      else -> null
    }
  }
}
