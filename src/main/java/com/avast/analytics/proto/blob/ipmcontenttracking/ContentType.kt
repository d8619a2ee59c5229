/*
 * Lists four content types with the integer each has on the wire. ADAPTER reads and writes them
 * through fromValue, with CONTENT_UNKNOWN passed to it as the identity value.
 */
package com.avast.analytics.proto.blob.ipmcontenttracking

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

public enum class ContentType(
  override val `value`: Int
) : WireEnum {
  CONTENT_UNKNOWN(0),

  TOASTER(1),

  NAG(2),

  IPB(3),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ContentType> = object : EnumAdapter<ContentType>(
      ContentType::class,
      Syntax.PROTO_2,
      CONTENT_UNKNOWN
    ) {
      public override fun fromValue(`value`: Int): ContentType? = ContentType.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): ContentType? = when (value) {
      0 -> CONTENT_UNKNOWN
      1 -> TOASTER
      2 -> NAG
      3 -> IPB
      else -> null
    }
  }
}
