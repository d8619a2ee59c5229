/*
 * Maps four availability states to proto2 numbers 0 to 3 and back. ADAPTER delegates decoding to
 * fromValue, and the companion exposes both.
 */
package com.avast.analytics.v4.proto.genscoreservice

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class Availability(override val value: Int) : WireEnum {
  AVAILABILITY_UNSPECIFIED(0),
  AVAILABLE(1),
  COMING_SOON(2),
  NOT_SUPPORTED(3),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Availability> = object : EnumAdapter<Availability>(
      Availability::class, 
      Syntax.PROTO_2, 
      AVAILABILITY_UNSPECIFIED
    ) {
      override fun fromValue(value: Int): Availability? = Availability.fromValue(value)
    }

    /**
     * Any number outside 0 to 3 gives null, which makes Wire's EnumAdapter raise
     * EnumConstantNotFoundException during decode.
     */
    @JvmStatic
    fun fromValue(value: Int): Availability? = when (value) {
      0 -> AVAILABILITY_UNSPECIFIED
      1 -> AVAILABLE
      2 -> COMING_SOON
      3 -> NOT_SUPPORTED
      else -> null
    }
  }
}
