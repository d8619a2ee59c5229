/*
 * Gives four states fixed proto2 integer values. ADAPTER reads and writes them as varints, with
 * NOT_PROCESSED as the default. fromValue returns null for any number other than 0 to 3.
 */
package com.avast.analytics.payload.redirkill

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class Resolution(
  override val value: Int
) : WireEnum {
  NOT_PROCESSED(0),
  REJECTED(1),
  ACCEPTED(2),
  ERROR(3);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Resolution> = object : EnumAdapter<Resolution>(
      Resolution::class,
      Syntax.PROTO_2,
      NOT_PROCESSED
    ) {
      override fun fromValue(value: Int) = Resolution.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): Resolution? = when (value) {
      0 -> NOT_PROCESSED
      1 -> REJECTED
      2 -> ACCEPTED
      3 -> ERROR
      else -> null
    }
  }
}
