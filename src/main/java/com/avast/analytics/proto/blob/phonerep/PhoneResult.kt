/*
 * Lists the possible outcomes of a phone call as a protobuf enum and maps wire numbers to
 * constants. ADAPTER passes every lookup to fromValue, so the two always agree. Numbers outside 1
 * to 3 give null, which the EnumAdapter treats as an unknown constant.
 */
package com.avast.analytics.proto.blob.phonerep

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class PhoneResult(
  override val value: Int
) : WireEnum {
  /**
   * Each wire number is fixed by its constructor argument, not by the order of declaration.
   */
  SUCCESS(1),

  MISSED(2),

  DENIED(3);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PhoneResult> = object : EnumAdapter<PhoneResult>(
      PhoneResult::class,
      Syntax.PROTO_2,
      null
    ) {
      // A null from this lookup makes EnumAdapter raise EnumConstantNotFoundException.
      override fun fromValue(value: Int): PhoneResult? = PhoneResult.fromValue(value)
    }

    /** Maps a wire value to its constant, or null when the value is unknown. */
    @JvmStatic
    fun fromValue(value: Int): PhoneResult? = when (value) {
      // For example, 2 maps to MISSED, while 0 or 4 fall to null.
      1 -> SUCCESS
      2 -> MISSED
      3 -> DENIED
      else -> null
    }
  }
}
