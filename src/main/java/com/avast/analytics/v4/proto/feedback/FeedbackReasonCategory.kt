/*
 * Enum of the FeedbackReason.category field. No caller names a constant, so it lists none: every
 * number read is kept as an unknown field and written back unchanged.
 */
package com.avast.analytics.v4.proto.feedback

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class FeedbackReasonCategory(
  override val `value`: Int
) : WireEnum {
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FeedbackReasonCategory> = object : EnumAdapter<FeedbackReasonCategory>(
      FeedbackReasonCategory::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): FeedbackReasonCategory? = FeedbackReasonCategory.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): FeedbackReasonCategory? = when (`value`) {
      else -> null
    }
  }
}
