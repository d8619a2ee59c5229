/*
 * A proto2 enum of transaction kinds whose wire values are the ints 0 to 5. The ADAPTER maps
 * between those ints and constants through fromValue.
 */
package com.avast.hera

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

public enum class TransactionType(
  public override val `value`: Int,
) : WireEnum {
  TRIAL_ACTIVATION(0),
  TRIAL_CONVERSION(1),
  MANUAL_RENEWAL(2),
  AUTO_RENEWAL(3),
  FIRST_PURCHASE(4),
  PURCHASE(5),
  ;

  public companion object {
    /**
     * TRIAL_ACTIVATION (value 0) is passed to EnumAdapter as the enum's identity value.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<TransactionType> = object : EnumAdapter<TransactionType>(
      TransactionType::class, 
      Syntax.PROTO_2, 
      TRIAL_ACTIVATION
    ) {
      public override fun fromValue(`value`: Int): TransactionType? = TransactionType.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): TransactionType? = when (value) {
      0 -> TRIAL_ACTIVATION
      1 -> TRIAL_CONVERSION
      2 -> MANUAL_RENEWAL
      3 -> AUTO_RENEWAL
      4 -> FIRST_PURCHASE
      5 -> PURCHASE
      else -> null
    }
  }
}
