/*
 * Enum of the AccountPaymentEvent.update_credit_card_state field. No caller names a constant, so it
 * lists none: every number read is kept as an unknown field and written back unchanged.
 */
package com.avast.analytics.payload.account

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class UpdateCreditCardState(
  override val `value`: Int
) : WireEnum {
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UpdateCreditCardState> = object : EnumAdapter<UpdateCreditCardState>(
      UpdateCreditCardState::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): UpdateCreditCardState? = UpdateCreditCardState.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): UpdateCreditCardState? = when (`value`) {
      else -> null
    }
  }
}
