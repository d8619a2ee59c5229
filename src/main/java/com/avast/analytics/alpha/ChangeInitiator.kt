/*
 * Enum of the BillingSubscription.change_initiator field. No caller names a constant, so it lists
 * none: every number read is kept as an unknown field and written back unchanged.
 */
package com.avast.analytics.alpha

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class ChangeInitiator(
  override val `value`: Int
) : WireEnum {
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ChangeInitiator> = object : EnumAdapter<ChangeInitiator>(
      ChangeInitiator::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): ChangeInitiator? = ChangeInitiator.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): ChangeInitiator? = when (`value`) {
      else -> null
    }
  }
}
