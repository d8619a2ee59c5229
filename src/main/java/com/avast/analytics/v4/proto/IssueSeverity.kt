/*
 * Lists the severity levels an issue can carry, ties each one to the integer written on the wire,
 * and maps integers back to constants for decoding through ADAPTER.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class IssueSeverity(
  override val value: Int
) : WireEnum {
  TRIVIAL(1),

  LOW(2),

  HIGH(3),

  CRITICAL(4),

  BLOCKER(5);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<IssueSeverity> = object : EnumAdapter<IssueSeverity>(
      IssueSeverity::class,
      Syntax.PROTO_2
    ) {
      override fun fromValue(`value`: Int): IssueSeverity? = IssueSeverity.fromValue(value)
    }

    /**
     * Any number outside 1 to 5 gives null, which EnumAdapter treats as an unknown constant.
     */
    @JvmStatic
    fun fromValue(`value`: Int): IssueSeverity? = when (value) {
      1 -> TRIVIAL
      2 -> LOW
      3 -> HIGH
      4 -> CRITICAL
      5 -> BLOCKER
      else -> null
    }
  }
}
