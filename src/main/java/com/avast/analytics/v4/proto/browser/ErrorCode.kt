/*
 * Maps the three error codes to wire numbers 0 to 2, and gives the proto2 adapter that decodes
 * numbers through fromValue.
 */
package com.avast.analytics.v4.proto.browser

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class ErrorCode(override val value: Int) : WireEnum {
  DOMPARSINGERROR(0),

  SERVERERROR(1),

  CLIENTERROR(2);

  companion object {
    /**
     * DOMPARSINGERROR has number 0, so it is passed as the adapter's identity value.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<ErrorCode> = object : EnumAdapter<ErrorCode>(
        ErrorCode::class, 
        Syntax.PROTO_2,
        DOMPARSINGERROR
    ) {
      override fun fromValue(value: Int): ErrorCode? = ErrorCode.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): ErrorCode? = when (value) {
      0 -> DOMPARSINGERROR
      1 -> SERVERERROR
      2 -> CLIENTERROR
      else -> null
    }
  }
}
