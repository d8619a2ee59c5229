/*
 * Ties wire numbers 0 to 2 to subscription-lookup outcomes for proto2 encoding. ADAPTER resolves
 * numbers through fromValue and treats UNKNOWN_SUBSCRIPTION (0) as its identity value.
 */
package com.avast.analytics.proto.blob.alpha.client

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField

enum class IqsSubscriptionFound(
  override val `value`: Int) : WireEnum {
  UNKNOWN_SUBSCRIPTION(0),
  NO_SUBSCRIPTION(1),
  SOME_SUBSCRIPTION(2);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<IqsSubscriptionFound> = object : 
        EnumAdapter<IqsSubscriptionFound>(
      IqsSubscriptionFound::class, 
      Syntax.PROTO_2, 
      UNKNOWN_SUBSCRIPTION
    ) {
      override fun fromValue(`value`: Int): IqsSubscriptionFound? =
          IqsSubscriptionFound.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): IqsSubscriptionFound? = when (value) {
      0 -> UNKNOWN_SUBSCRIPTION
      1 -> NO_SUBSCRIPTION
      2 -> SOME_SUBSCRIPTION
      else -> null
    }
  }
}
