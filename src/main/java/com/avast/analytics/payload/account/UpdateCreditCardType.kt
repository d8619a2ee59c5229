/*
 * Lists three kinds of credit-card update as a proto2 enum with wire numbers 0 to 2. ADAPTER reads
 * values back through fromValue and takes SUBSCRIPTION as its identity value.
 */
package com.avast.analytics.payload.account

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

public enum class UpdateCreditCardType(
  override val `value`: Int
) : WireEnum {
  SUBSCRIPTION(0),
  SHOPPER(1),
  MIX(2),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UpdateCreditCardType> = object : EnumAdapter<UpdateCreditCardType>(
      UpdateCreditCardType::class, 
      Syntax.PROTO_2,
      SUBSCRIPTION
    ) {
      public override fun fromValue(`value`: Int): UpdateCreditCardType? =
          UpdateCreditCardType.fromValue(`value`)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): UpdateCreditCardType? = when (value) {
      0 -> SUBSCRIPTION
      1 -> SHOPPER
      2 -> MIX
      else -> null
    }
  }
}
