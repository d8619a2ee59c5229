/*
 * Maps the integers 0, 1 and 2 to three enum constants for proto2 encoding. ADAPTER writes each
 * constant's value and reads numbers back through fromValue.
 */
package com.avast.analytics.deviceid

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * Reason of the failed identification.
 */
enum class IdentificationFailed(
  override val value: Int,
) : WireEnum {
  UNKNOWN(0),
  TIMEOUT(1),
  NOT_RELEVANT(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<IdentificationFailed> = object : EnumAdapter<IdentificationFailed>(
      IdentificationFailed::class, 
      Syntax.PROTO_2, 
      IdentificationFailed.UNKNOWN
    ) {
      override fun fromValue(value: Int): IdentificationFailed? = IdentificationFailed.fromValue(value)
    }

    /**
     * Any number other than 0, 1 or 2 gives null rather than a constant; for example, fromValue(3)
     * returns null.
     */
    @JvmStatic
    fun fromValue(value: Int): IdentificationFailed? = when (value) {
      0 -> UNKNOWN
      1 -> TIMEOUT
      2 -> NOT_RELEVANT
      else -> null
    }
  }
}
