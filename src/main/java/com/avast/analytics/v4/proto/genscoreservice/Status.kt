/*
 * Names the status values carried as wire numbers 0 to 4 and maps a received number back to its
 * constant. The companion ADAPTER sends lookups to fromValue, and STATUS_UNSPECIFIED, number 0, is
 * passed to EnumAdapter as its default constant.
 */
package com.avast.analytics.v4.proto.genscoreservice

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

public enum class Status(
  override val `value`: Int,
) : WireEnum {
  STATUS_UNSPECIFIED(0),
  COMPLETED(1),
  IN_PROGRESS(2),
  OPEN(3),
  IGNORED(4),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Status> = object : EnumAdapter<Status>(
      Status::class,
      Syntax.PROTO_2,
      STATUS_UNSPECIFIED
    ) {
      public override fun fromValue(`value`: Int): Status? = Status.fromValue(`value`)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): Status? = when (value) {
      0 -> STATUS_UNSPECIFIED
      1 -> COMPLETED
      2 -> IN_PROGRESS
      3 -> OPEN
      4 -> IGNORED
      else -> null
    }
  }
}
