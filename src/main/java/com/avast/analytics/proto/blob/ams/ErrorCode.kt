/*
 * Enum of the UpdateException.error_code field. No caller names a constant, so it lists none: every
 * number read is kept as an unknown field and written back unchanged.
 */
package com.avast.analytics.proto.blob.ams

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class ErrorCode(
  override val `value`: Int
) : WireEnum {
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ErrorCode> = object : EnumAdapter<ErrorCode>(
      ErrorCode::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): ErrorCode? = ErrorCode.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): ErrorCode? = when (`value`) {
      else -> null
    }
  }
}
