/*
 * Lists where an issue can come from, ties each source to the integer written on the wire, and
 * maps integers back to constants for decoding through ADAPTER.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class IssueSource(
  override val value: Int
) : WireEnum {
  USER(1),

  SYSTEM(2),

  CLIENT(3),

  SERVICE(4),

  BACKEND(5);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<IssueSource> = object : EnumAdapter<IssueSource>(
      IssueSource::class,
      Syntax.PROTO_2
    ) {
      override fun fromValue(`value`: Int): IssueSource? = IssueSource.fromValue(value)
    }

    /**
     * Any number outside 1 to 5 gives null, which EnumAdapter treats as an unknown constant rather
     * than a value.
     */
    @JvmStatic
    fun fromValue(`value`: Int): IssueSource? = when (value) {
      1 -> USER
      2 -> SYSTEM
      3 -> CLIENT
      4 -> SERVICE
      5 -> BACKEND
      else -> null
    }
  }
}
