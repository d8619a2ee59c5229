/*
 * Defines the two numbered server error contexts and maps wire numbers 1 and 2 to them for proto2.
 * fromValue returns null for any other number, which makes ADAPTER fail the decode with
 * EnumConstantNotFoundException.
 */
package com.avast.analytics.v4.proto.browser

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class ServerErrorContext(
    override val value: kotlin.Int
) : WireEnum {
  CLASSIFICATIONSERVERERROR(1),
  CONFIGSERVERERROR(2);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ServerErrorContext> = object :
        EnumAdapter<ServerErrorContext>(ServerErrorContext::class, Syntax.PROTO_2, null) {
      override fun fromValue(value: kotlin.Int): ServerErrorContext? =
          ServerErrorContext.fromValue(value)
    }

    /** Maps a wire value to its constant, or null for an unknown value. */
    @JvmStatic
    fun fromValue(value: kotlin.Int): ServerErrorContext? = when (value) {
      1 -> CLASSIFICATIONSERVERERROR
      2 -> CONFIGSERVERERROR
      else -> null
    }
  }
}
