/*
 * Enum of the ForceDetectionFallback.result field. No caller names a constant, so it lists none:
 * every number read is kept as an unknown field and written back unchanged.
 */
package com.avast.analytics.payload.dea

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class ForceDetectionResult(
  override val `value`: Int
) : WireEnum {
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ForceDetectionResult> = object : EnumAdapter<ForceDetectionResult>(
      ForceDetectionResult::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): ForceDetectionResult? = ForceDetectionResult.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): ForceDetectionResult? = when (`value`) {
      else -> null
    }
  }
}
