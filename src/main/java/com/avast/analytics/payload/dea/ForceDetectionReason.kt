/*
 * Enum of the ForceDetectionFallback.reason field. No caller names a constant, so it lists none:
 * every number read is kept as an unknown field and written back unchanged.
 */
package com.avast.analytics.payload.dea

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class ForceDetectionReason(
  override val `value`: Int
) : WireEnum {
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ForceDetectionReason> = object : EnumAdapter<ForceDetectionReason>(
      ForceDetectionReason::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): ForceDetectionReason? = ForceDetectionReason.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): ForceDetectionReason? = when (`value`) {
      else -> null
    }
  }
}
