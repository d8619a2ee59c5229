/*
 * Enum of the Submission.submit_reason field. No caller names a constant, so it lists none: every
 * number read is kept as an unknown field and written back unchanged.
 */
package com.avast.analytics.proto.blob.idp

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class SubmitReason(
  override val `value`: Int
) : WireEnum {
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SubmitReason> = object : EnumAdapter<SubmitReason>(
      SubmitReason::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): SubmitReason? = SubmitReason.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): SubmitReason? = when (`value`) {
      else -> null
    }
  }
}
