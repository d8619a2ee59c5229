/*
 * Enum of the Event.local_result field. No caller names a constant, so it lists none: every number
 * read is kept as an unknown field and written back unchanged.
 */
package com.avast.analytics.skyline.orchestrovic

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class Result(
  override val `value`: Int
) : WireEnum {
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Result> = object : EnumAdapter<Result>(
      Result::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): Result? = Result.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): Result? = when (`value`) {
      else -> null
    }
  }
}
